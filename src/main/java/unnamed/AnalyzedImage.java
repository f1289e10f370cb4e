/*
 * Describes one analyzer frame: its size, its planes and the clockwise rotation that makes it
 * upright. close returns the frame to its ImageAnalysisCore through onClosed, and the
 * AtomicBoolean makes that return happen once even across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A camera frame handed to the analyzer (one RGBA plane). Closing it hands it back to its core,
 * which may then deliver the frame that came in meanwhile.
 */
public final class AnalyzedImage {
    public final ImageAnalysisCore core;
    public final int width;
    public final int height;
    public final ImagePlane[] planes;
    public final Info imageInfo;
    public final AtomicBoolean closed = new AtomicBoolean();

    public AnalyzedImage(ImageAnalysisCore core, int width, int height, ImagePlane[] planes, int rotationDegrees) {
        this.core = core;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.imageInfo = new Info(rotationDegrees);
    }

    /** Only the first close counts. */
    public void close() {
        // compareAndSet lets exactly one of two threads closing at the same time reach onClosed.
        if (closed.compareAndSet(false, true)) {
            core.onClosed(this);
        }
    }

    /** How far the frame must be turned clockwise to be upright. */
    public static final class Info {
        public final int rotation;

        public Info(int rotation) {
            this.rotation = rotation;
        }

        public int rotationDegrees() {
            return rotation;
        }
    }
}
