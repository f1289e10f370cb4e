/*
 * Wraps an analysis use case's options and names the two option keys, backpressure strategy and
 * output format, that the use case checks.
 */
package unnamed;

/** The fixed options of an image analysis. */
public final class ImageAnalysisConfigs {
    /** 0: keep only the latest frame while one is analysed. */
    public static final Object STRATEGY = "backpressureStrategy";
    /** 2: one RGBA_8888 plane. */
    public static final Object OUTPUT_MODE = "outputImageFormat";

    public final OptionsBuilder options;

    public ImageAnalysisConfigs(OptionsBuilder options) {
        this.options = options;
    }
}
