// Stand-in for MediaPipe's MPImage (the library is not served): an image given to a task.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public final class MPImage {
    /**
     * Public here; MediaPipe's MPImage hides its bitmap behind BitmapExtractor.extract.
     */
    public final Bitmap bitmap;

    MPImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
