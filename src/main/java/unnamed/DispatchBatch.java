/*
 * Builds one entry per stream-and-session pair from a timestamp and a set of stream handles, plus
 * a future that is completed when the batch ends.
 */
package unnamed;

import java.util.Set;

/**
 * A batch that the graph started at frame start: an entry for each session of each stream in
 * keys (StreamHandles). payload is done once the batch is completed.
 */
public final class DispatchBatch {
    public final long timestamp;
    public final EntryList entries = new EntryList();
    public final CallbackCompleter payload = new CallbackCompleter();

    public DispatchBatch(GraphSession connection, long start, long contextHandle, Set keys) {
        this.timestamp = start;
        // Keys come from a raw Set and are cast to StreamHandle, so a key of another type throws
        // ClassCastException.
        for (Object key : keys) {
            StreamHandle handle = (StreamHandle) key;
            for (Object session : handle.sessions) {
                // Example: a handle with id 3 and sessions 1 and 2 adds the entries (3,1) and
                // (3,2), in the sets' iteration order.
                entries.add(new DispatchEntry(handle.id, ((SessionId) session).value));
            }
        }
    }
}
