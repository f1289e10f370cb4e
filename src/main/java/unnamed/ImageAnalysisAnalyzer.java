/*
 * Notified with the reader once an image can be acquired from it.
 */
package unnamed;

/**
 * Called when an image reader has an image ready.
 */
public interface ImageAnalysisAnalyzer {
    void onImageReady(ImageReaderProxy reader);
}
