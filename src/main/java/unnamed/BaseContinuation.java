/*
 * Base of suspend-function frames. A subclass puts its body in invokeSuspend, and resumeWith
 * drives that body one step per resume.
 */
package unnamed;

/**
 * The frame of a suspend function. Resuming re-enters the function through invokeSuspend; a
 * finished result goes on to the caller's continuation.
 */
public abstract class BaseContinuation implements Continuation {
    /** Returned by a suspend function that will resume its continuation later. */
    public static final Object SUSPENDED = new Object();

    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        // SUSPENDED means the body will call resumeWith again later, so the caller is not told
        // yet. Any other value, null included, finishes this frame and goes to completion.
        if (outcome != SUSPENDED) {
            completion.resumeWith(outcome);
        }
    }
}
