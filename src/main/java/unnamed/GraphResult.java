/*
 * Immutable outcome of a batch, telling only whether it was cancelled.
 */
package unnamed;

/**
 * How a batch of the graph ended.
 */
public final class GraphResult {
    private final boolean cancelled;

    public GraphResult(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
