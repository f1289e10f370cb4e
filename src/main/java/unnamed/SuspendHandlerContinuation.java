package unnamed;

/**
 * Continuation de reprise : mémorise le résultat, marque l'état puis relance
 * la fonction suspendue du propriétaire.
 */
public final class SuspendHandlerContinuation extends BaseContinuation {
    public String key;
    public Object result;
    public Request request;
    public int state;
    public final SuspendHandler owner;
    public Object value;

    public SuspendHandlerContinuation(SuspendHandler owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state marks a resumption. The owner's handle is re-entered with this
        // continuation and a null first argument.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
