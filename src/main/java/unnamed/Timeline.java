/*
 * append queues items by frame number. flush moves every pending entry whose frame is at or below
 * the given frame into flushed, keeping their order. close moves all remaining entries whatever
 * their frame. marks is a separate list that neither flush nor close touches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Entries appended by frame wait in pending until a flush at or after their frame, or close,
 * releases them; marks records events by time.
 */
public final class Timeline {
    public final TimelineMode mode;
    /** KeyValue(frame, item). */
    public final ArrayList pending = new ArrayList();
    public final ArrayList flushed = new ArrayList();
    /** KeyValue(time, event). */
    public final ArrayList marks = new ArrayList();
    public boolean closed;

    public Timeline(TimelineMode mode) {
        this.mode = mode;
    }

    public final void append(long frame, long timestamp, long sequence, Object item) {
        pending.add(new KeyValue(frame, item));
    }

    public final void flush(long frame) {
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            KeyValue entry = (KeyValue) it.next();
            // For example, with pending frames 3, 5 and 7, flush(5) moves 3 and 5 and leaves 7
            // pending.
            if ((Long) entry.first <= frame) {
                flushed.add(entry);
                // Removing through the iterator keeps the scan valid while entries leave the list.
                it.remove();
            }
        }
    }

    public final void mark(long time, Object event) {
        marks.add(new KeyValue(time, event));
    }

    public final void close() {
        // Pending entries join flushed after the entries already there, in their pending order.
        flushed.addAll(pending);
        pending.clear();
        closed = true;
    }
}
