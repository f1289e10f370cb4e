/*
 * Holds a collecting flag that threads can test and set atomically, plus the job that collecting
 * runs in.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Watches which cameras are present through a collection job while collecting is set. */
public final class PresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public JobScope collectionJob;
}
