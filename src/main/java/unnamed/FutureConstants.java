/*
 * Provides one shared future, completed with null when the class loads, for callers that need an
 * already-finished result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureConstants {
    /** Already done, with the value null. */
    public static final ListenableFuture IMMEDIATE = done();

    private static ListenableFuture done() {
        CallbackCompleter future = new CallbackCompleter();
        future.set(null);
        return future;
    }
}
