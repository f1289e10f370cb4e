/*
 * Each builder owns a fresh OptionsBuilder; every kind other than 3 starts empty.
 */
package unnamed;

/**
 * Gathers the options of one configuration: kind 1 the camera system, 3 image analysis, 5 preview.
 */
public final class ConfigBuilder {
    public final OptionsBuilder options = new OptionsBuilder();

    public ConfigBuilder(int kind) {
        // Image analysis keeps only the latest frame unless told otherwise.
        if (kind == 3) {
            options.insert(ImageAnalysisConfigs.STRATEGY, 0);
        }
    }
}
