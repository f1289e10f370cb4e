/*
 * Holds a signal queue for one owner, with an optional count and timeout, and turns each
 * completion callback into a posted state update.
 */
package unnamed;

import java.util.Objects;

public final class CompletionSignalHolder implements CompletionCallback {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile FrameNumber frameNumber;
    public volatile Long cachedId;
    public RequestNumber requestNumber;
    public final CameraOwner owner;
    public final Integer count;
    public final Long timeout;
    public final SignalQueue signal;

    public CompletionSignalHolder(CameraOwner owner, Integer count, Long timeout) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.count = count;
        this.timeout = timeout;
        this.signal = new SignalQueue();
    }

    @Override
    public final void cancel() {
        // cancel, close and reset all post the same StateUpdate(3, null), so a reader of the queue
        // cannot tell which one was called.
        this.signal.post(new StateUpdate(3, null));
    }

    @Override
    public final void close() {
        this.signal.post(new StateUpdate(3, null));
    }

    @Override
    public final void reset() {
        this.signal.post(new StateUpdate(3, null));
    }
}
