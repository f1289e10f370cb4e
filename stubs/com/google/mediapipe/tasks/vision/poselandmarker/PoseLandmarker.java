// Stand-in for MediaPipe's PoseLandmarker (the library and its model are not served). It finds at
// most one pose: the 33 landmarks sit at the normalised centroid of the pixels that differ from the
// frame's top-left corner colour, with that share of the frame as visibility; a uniform frame has
// no pose. As the real one, it refuses video timestamps that do not increase. This machine has no
// GPU: a GPU delegate cannot be created.
package com.google.mediapipe.tasks.vision.poselandmarker;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.Delegate;
import com.google.mediapipe.tasks.vision.core.RunningMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class PoseLandmarker {
    /** A channel differing by more than this counts as a different colour (lossy frames). */
    private static final int TOLERANCE = 24;
    private static final int LANDMARKS = 33;

    private final PoseLandmarkerOptions options;
    private long lastTimestampMs = Long.MIN_VALUE;
    private boolean closed;

    private PoseLandmarker(PoseLandmarkerOptions options) {
        this.options = options;
    }

    public static PoseLandmarker createFromOptions(Context context, PoseLandmarkerOptions options) {
        if (options.baseOptions.delegate == Delegate.GPU) {
            throw new IllegalStateException("Cannot create a GPU delegate: no GPU available");
        }
        return new PoseLandmarker(options);
    }

    public synchronized PoseLandmarkerResult detectForVideo(MPImage image, long timestampMs) {
        if (closed) {
            throw new IllegalStateException("The pose landmarker is closed");
        }
        // Wrong running mode and stale timestamps raise IllegalArgumentException here, where
        // MediaPipe's landmarker raises its own MediaPipeException.
        if (options.runningMode != RunningMode.VIDEO) {
            throw new IllegalArgumentException("Not in video mode: " + options.runningMode);
        }
        if (timestampMs <= lastTimestampMs) {
            throw new IllegalArgumentException("Timestamp " + timestampMs + " is not after " + lastTimestampMs);
        }
        lastTimestampMs = timestampMs;
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int corner = pixels[0];
        long sumX = 0;
        long sumY = 0;
        long count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (differs(pixels[y * width + x], corner)) {
                    sumX += x;
                    sumY += y;
                    count++;
                }
            }
        }
        List<List<NormalizedLandmark>> poses = new ArrayList<>();
        if (count > 0 && options.numPoses > 0) {
            float cx = (sumX / (float) count + 0.5f) / width;
            float cy = (sumY / (float) count + 0.5f) / height;
            NormalizedLandmark landmark = new NormalizedLandmark(cx, cy, Optional.of(count / (float) pixels.length));
            poses.add(Collections.nCopies(LANDMARKS, landmark));
        }
        return new PoseLandmarkerResult(poses);
    }

    private static boolean differs(int a, int b) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > TOLERANCE) {
                return true;
            }
        }
        return false;
    }

    /**
     * This only marks the landmarker closed, while MediaPipe's close also releases the native task
     * graph and its model.
     */
    public synchronized void close() {
        closed = true;
    }

    public static final class PoseLandmarkerOptions {
        final BaseOptions baseOptions;
        final RunningMode runningMode;
        final int numPoses;

        private PoseLandmarkerOptions(BaseOptions baseOptions, RunningMode runningMode, int numPoses) {
            this.baseOptions = baseOptions;
            this.runningMode = runningMode;
            this.numPoses = numPoses;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private BaseOptions baseOptions;
            private RunningMode runningMode = RunningMode.IMAGE;
            private int numPoses = 1;

            public Builder setBaseOptions(BaseOptions baseOptions) {
                this.baseOptions = baseOptions;
                return this;
            }

            public Builder setRunningMode(RunningMode runningMode) {
                this.runningMode = runningMode;
                return this;
            }

            public Builder setNumPoses(Integer numPoses) {
                this.numPoses = numPoses;
                return this;
            }

            public PoseLandmarkerOptions build() {
                if (baseOptions == null) {
                    throw new IllegalArgumentException("No base options given");
                }
                return new PoseLandmarkerOptions(baseOptions, runningMode, numPoses);
            }
        }
    }
}
