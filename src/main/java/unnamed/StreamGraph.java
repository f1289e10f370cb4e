/*
 * The constructor builds a stream map from the given handles once, and every lookup reads that
 * map, wrapping the int id in a StreamId to form the key.
 */
package unnamed;

import java.util.List;

/**
 * A graph of streams; getHandle and getStream both look up the handle of a stream, null for an
 * unknown id.
 */
public final class StreamGraph {
    public final StreamMap streams;

    public StreamGraph(List handles) {
        this.streams = new StreamMap(handles);
    }

    public final StreamHandle getHandle(int streamId) {
        // StreamId equality compares the int value, so this new key finds the entry that was
        // stored under the same id.
        StreamConfig config = (StreamConfig) streams.configs.get(new StreamId(streamId));
        return config == null ? null : config.handle;
    }

    public final StreamHandle getStream(int streamId) {
        return getHandle(streamId);
    }
}
