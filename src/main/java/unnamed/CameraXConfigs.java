/*
 * The keys are plain strings in the OptionsBuilder of a preview or analysis config, and validate
 * reads the options of either type.
 */
package unnamed;

/** Option keys shared by preview and analysis, and the check of their values. */
public final class CameraXConfigs {
    public static final Object SELECTOR = "resolutionSelector";
    public static final Object ROTATION = "targetRotation";
    public static final Object DISPLAY_ROTATION = "displayRotation";

    /** Rotations must be one of the four Surface.ROTATION_* values. */
    public static void validate(Object config) {
        // Anything that is not a PreviewUseCase is cast to ImageAnalysisConfigs, so any other type
        // fails with ClassCastException.
        OptionsBuilder options = config instanceof PreviewUseCase ? ((PreviewUseCase) config).options : ((ImageAnalysisConfigs) config).options;
        for (Object key : new Object[] {ROTATION, DISPLAY_ROTATION}) {
            Integer rotation = (Integer) options.get(key);
            // An absent key passes. Values 0 to 3 pass, while 4 or -1 throw.
            if (rotation != null && (rotation < 0 || rotation > 3)) {
                throw new IllegalArgumentException("Invalid " + key + ": " + rotation);
            }
        }
    }
}
