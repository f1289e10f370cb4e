package unnamed;

/**
 * Continuation de reprise : mémorise le résultat, marque l'état puis relance
 * la fonction suspendue du propriétaire.
 */
public final class SuspendResultContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public final SuspendOwner owner;

    public SuspendResultContinuation(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state marks this as a resumption before re-entering the owner
        // with this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
