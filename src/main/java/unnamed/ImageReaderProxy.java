/*
 * Callers must check acquireLatestImage for null before they use the image.
 */
package unnamed;

/** An image reader; acquireLatestImage gives null when no image is ready. */
public interface ImageReaderProxy {
    ImageSource acquireLatestImage();
}
