/*
 * Static helpers: an executor that runs tasks inline, a log check and error logging, closing
 * without hiding an earlier failure, a main-thread check, and reading a future that is already
 * done.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class Utils {
    /** Runs each task in the calling thread. */
    public static Executor defaultExecutor() {
        // The task runs before execute returns, on the caller's thread, so a listener added with
        // this executor runs wherever its future completes.
        return Runnable::run;
    }

    public static boolean isLoggable() {
        // True when the CXCP tag is enabled at ERROR level.
        return Log.isLoggable("CXCP", Log.ERROR);
    }

    /** Closes c; when cause is set, a failure to close is added to it instead of thrown. */
    public static void closeFinally(Closeable c, Throwable cause) throws IOException {
        // With no earlier failure, a close failure is thrown as usual.
        if (cause == null) {
            c.close();
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // The earlier failure stays the one that is thrown; the close failure is attached to
            // it as suppressed.
            cause.addSuppressed(t);
        }
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /** The value of a future that is done, waiting through interrupts. */
    public static Object getDone(Future future) throws ExecutionException {
        // Fails at once on a future that is not done, so get below returns without waiting; the
        // loop repeats only after an interrupt.
        MiscUtils.checkState(future.isDone(), "Future was expected to be done: " + future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (ExecutionException e) {
                    // A dependency that failed with an Error fails as that Error.
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    // Any other cause stays wrapped in the ExecutionException.
                    throw e;
                } catch (InterruptedException e) {
                    // An interrupt is remembered and get is tried again; finally restores the flag
                    // so the caller still sees it.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
