/*
 * Immutable carrier of a text reason describing a graph failure.
 */
package unnamed;

/**
 * A failure of the graph, handed to its sink.
 */
public final class GraphError {
    public final String reason;

    public GraphError(String reason) {
        this.reason = reason;
    }
}
