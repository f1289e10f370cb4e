/*
 * Plain public fields with no behaviour of their own: active starts true, count starts at zero and
 * current starts null, and callers synchronize on lock.
 */
package unnamed;

import java.util.ArrayList;

/** The cameras' state: the current one, how many are open and the pending changes. */
public final class StateRegistry {
    public volatile boolean active = true;
    public final Object lock = new Object();
    public Object current;
    public int count;
    public final ArrayList pending = new ArrayList();
}
