/*
 * Immutable view of one graph run. It holds the active-stream map, returned as given without
 * copying, and an optional error. succeeded is true exactly when no error was supplied.
 */
package unnamed;

import java.util.Map;

/**
 * A run of the graph: the streams it keeps active (StreamId keys) and its failure, if any.
 */
public final class GraphSession {
    private final Map active;
    private final GraphError error;

    public GraphSession(Map active, GraphError error) {
        this.active = active;
        this.error = error;
    }

    public final Map activeStreams() {
        return active;
    }

    public final boolean succeeded() {
        return error == null;
    }

    public final GraphError failure() {
        return error;
    }
}
