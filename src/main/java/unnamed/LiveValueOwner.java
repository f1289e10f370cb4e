/*
 * Holds one LiveValue that cannot be replaced after construction.
 */
package unnamed;

/** Hands its source's current value to a new callback (DispatchTask 24). */
public final class LiveValueOwner {
    public final LiveValue source;

    public LiveValueOwner(LiveValue source) {
        this.source = source;
    }
}
