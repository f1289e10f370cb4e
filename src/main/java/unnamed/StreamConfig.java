/*
 * Wraps the handle that a map entry was built from; the map keys the entry by that handle's id.
 */
package unnamed;

/**
 * How a stream of the graph is set up: the handle it was set up for.
 */
public final class StreamConfig {
    public final StreamHandle handle;

    public StreamConfig(StreamHandle handle) {
        this.handle = handle;
    }
}
