/*
 * Wraps an OptionsBuilder; the preview reads its aspect-ratio selector from these options.
 */
package unnamed;

/** The fixed options of a preview. */
public final class PreviewUseCase {
    public final OptionsBuilder options;

    public PreviewUseCase(OptionsBuilder options) {
        this.options = options;
    }
}
