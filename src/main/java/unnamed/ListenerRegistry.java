/*
 * Shares one map of listeners, keyed by client and tag, along with a lock object for those who use
 * it.
 */
package unnamed;

import java.util.HashMap;

/** Listeners by key; used on the main thread. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final HashMap<ListenerKey, Object> listenersByClient = new HashMap<>();
}
