/*
 * Creates and owns one ImageBuffer for its lifetime.
 */
package unnamed;

/** Keeps the frames that may serve a zero-delay capture in its buffer. */
public final class ImageAnalyzerHolder {
    public final ImageBuffer buffer = new ImageBuffer();
}
