/*
 * Stores the resumed result, sets the state's sign bit while keeping its lower bits, and enters
 * awaitCall again with itself as the continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends BaseContinuation {
    public CallState callState;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return EqualityUtils.awaitCall(null, null, this);
    }

    public SuspendCallContinuation(Continuation completion) {
        super(completion);
    }
}
