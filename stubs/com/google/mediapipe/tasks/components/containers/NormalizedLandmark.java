// Stand-in for MediaPipe's NormalizedLandmark (the library is not served): a point in 0..1 image
// coordinates and how visible it is.
package com.google.mediapipe.tasks.components.containers;

import java.util.Optional;

/**
 * Unlike MediaPipe's NormalizedLandmark, this has no z() depth.
 */
public final class NormalizedLandmark {
    private final float x;
    private final float y;
    private final Optional<Float> visibility;

    public NormalizedLandmark(float x, float y, Optional<Float> visibility) {
        this.x = x;
        this.y = y;
        this.visibility = visibility;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public Optional<Float> visibility() {
        return visibility;
    }
}
