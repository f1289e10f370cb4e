/*
 * execute uses the same frame convention as SuspendHandler: state 0 is a first call and state 1 is
 * a re-entry, and a set sign bit marks a frame being resumed. A first call returns the value if
 * complete has already run; otherwise it records the frame as the only waiter and suspends.
 * complete stores the value only once and resumes that waiter with it, so any later complete is
 * ignored.
 */
package unnamed;

/**
 * A result that is set once; execute waits for it.
 */
public final class SuspendOwner {
    public boolean done;
    public Object value;
    public Continuation waiter;

    /**
     * The result, or SUSPENDED until complete resumes the continuation (the calling suspend
     * function's frame, a BaseContinuation) with it.
     */
    public final Object execute(Continuation continuation) {
        SuspendResultContinuation frame;
        if (continuation instanceof SuspendResultContinuation
                && (((SuspendResultContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendResultContinuation) continuation;
            frame.state &= Integer.MAX_VALUE;
        } else {
            frame = new SuspendResultContinuation(this, (BaseContinuation) continuation);
        }
        if (frame.state == 0) {
            // Already completed: the value returns without suspending, and the frame's state stays
            // 0.
            if (done) {
                return value;
            }
            // Only one waiter at a time: a second execute while the first is suspended fails this
            // check.
            MiscUtils.checkState(waiter == null, "Already awaited");
            frame.state = 1;
            waiter = frame;
            return BaseContinuation.SUSPENDED;
        }
        // On re-entry the waiter is cleared, so a later execute may wait again, and the result
        // carried into the frame is returned.
        waiter = null;
        return frame.result;
    }

    public final void complete(Object result) {
        if (done) {
            return;
        }
        // done is set before the waiter resumes, so anything the resumed code calls sees the
        // finished state.
        done = true;
        value = result;
        // With no waiter, nobody had suspended yet; the stored value answers the next execute.
        if (waiter != null) {
            waiter.resumeWith(result);
        }
    }
}
