/*
 * A one-shot completion with a list of waiting handlers, all guarded by lock. complete records the
 * cause once and hands it to every waiting handler. invokeOnCompletion queues a handler, or runs
 * it at once if the job is already done. Handlers always run outside the lock, on the thread that
 * completes the job or that adds a late handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * A job that completes once, normally (cause null), with a failure, or cancelled; each completion
 * handler then gets the cause, at once if the job is already done.
 */
public final class JobScope {
    public final Object lock = new Object();
    public final ArrayList<ResultMapper> handlers = new ArrayList<>();
    public boolean done;
    public Throwable cause;

    public void invokeOnCompletion(ResultMapper handler) {
        synchronized (lock) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        // Runs on the caller's thread. cause was set together with done under the lock and never
        // changes afterwards.
        handler.map(cause);
    }

    public void cancel(CancellationException cause) {
        // A null cause becomes a CancellationException, so a cancelled job never completes with
        // null, which handlers read as a normal finish.
        complete(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    public void complete(Throwable failure) {
        ArrayList<ResultMapper> pending;
        synchronized (lock) {
            // Only the first completion counts; later complete or cancel calls are ignored.
            if (done) {
                return;
            }
            done = true;
            cause = failure;
            // Handlers are copied and cleared under the lock, so each runs once. A handler added
            // while these run sees done and runs at once.
            pending = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (ResultMapper handler : pending) {
            handler.map(failure);
        }
    }
}
