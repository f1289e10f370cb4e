/*
 * Turns an input into a settled outcome in one of two ways, chosen by kind. Kind 1 is a JobScope
 * completion handler: map receives the job's cause and settles the captured CallbackCompleter to
 * match. Any other kind runs the captured ResultHandler at once and returns a new
 * CallbackCompleter that already holds its result or its RuntimeException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Kind 1: a job's completion handler that completes the captured completer (null cause: set,
 * cancellation: cancel, else the failure). Other kinds: the captured function made asynchronous,
 * its result as a future that is already done.
 */
public final class ResultMapper {
    public final Object captured;
    public final int kind;

    public ResultMapper(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    public Object map(Object input) {
        switch (kind) {
            case 1:
                CallbackCompleter completer = (CallbackCompleter) captured;
                Throwable cause = (Throwable) input;
                if (cause == null) {
                    completer.set(null);
                } else if (cause instanceof CancellationException) {
                    // cancel(false) does not ask to interrupt anything that is running.
                    completer.cancel(false);
                } else {
                    completer.setException(cause);
                }
                // Kind 1 returns null; only the default kind returns a future.
                return null;
            default:
                CallbackCompleter future = new CallbackCompleter();
                try {
                    future.set(((ResultHandler) captured).applyVoid(input));
                } catch (RuntimeException e) {
                    future.setException(e);
                }
                return future;
        }
    }
}
