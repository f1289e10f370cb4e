/*
 * An immutable pair of an id and its session list; the list is kept as the object passed in.
 */
package unnamed;

import java.util.List;

/**
 * A stream of the graph and the sessions (SessionId) that take its entries.
 */
public final class StreamHandle {
    public final int id;
    public final List sessions;

    public StreamHandle(int id, List sessions) {
        this.id = id;
        this.sessions = sessions;
    }
}
