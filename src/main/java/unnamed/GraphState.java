/*
 * Named graph states, with shared constants for starting and started.
 */
package unnamed;

public final class GraphState extends NamedState {
    public static final GraphState STARTED = new GraphState("GRAPH_STARTED");
    public static final GraphState STARTING = new GraphState("GRAPH_STARTING");

    public GraphState(String name) {
        super(name);
    }
}
