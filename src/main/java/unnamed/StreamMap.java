/*
 * Indexes the handles by id once, at construction, keeping them in insertion order; count is the
 * number of distinct ids.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * The graph's streams: StreamId to StreamConfig, in the order given.
 */
public final class StreamMap {
    public final LinkedHashMap configs = new LinkedHashMap();
    public final int count;

    public StreamMap(List handles) {
        for (Object handle : handles) {
            // A later handle with the same id replaces the earlier config but keeps that id's
            // first position, so count can be smaller than handles.size(): ids 1, 2, 1 give a
            // count of 2.
            configs.put(new StreamId(((StreamHandle) handle).id), new StreamConfig((StreamHandle) handle));
        }
        this.count = configs.size();
    }

    public final Set entrySet() {
        return configs.entrySet();
    }
}
