/*
 * Collects acquired images in arrival order under a lock, and lowers pendingCount when an expected
 * image cannot be acquired.
 */
package unnamed;

import java.util.ArrayDeque;

/** Keeps the captured images from its reader; pendingCount counts the images in flight. */
public final class ImageCaptureSession {
    public final Object lock = new Object();
    public final ArrayDeque<ImageSource> images = new ArrayDeque<>();
    public int pendingCount;

    /** Takes the reader's latest image; when none comes, the one announced leaves the count. */
    public void processImage(ImageReaderProxy reader) {
        ImageSource image;
        try {
            image = reader.acquireLatestImage();
        } catch (IllegalStateException e) {
            // An IllegalStateException from the reader is treated like no image, so the pending
            // count still drops by one.
            image = null;
        }
        synchronized (lock) {
            if (image == null) {
                pendingCount--;
            } else {
                // A successful acquire leaves pendingCount unchanged.
                images.addLast(image);
            }
        }
    }
}
