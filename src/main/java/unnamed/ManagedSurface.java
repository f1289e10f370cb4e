/*
 * Tracks when a surface's life ends. closed means no new user may take it, and useCount counts the
 * users still holding it. Both change under lock. Once closed is set and the count is zero, the
 * termination future is completed outside the lock and its listeners run. Either invalidate or
 * decrementUseCount can be the call that ends it, whichever comes last.
 */
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface whose end is tracked: it terminates once it is closed and no user holds it. With debug
 * logging on for its tag, the counts are logged and its termination is watched (DispatchTask 11).
 */
public final class ManagedSurface {
    /**
     * Counters shared by all instances and used only for the debug log line.
     */
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    public final ListenableFuture terminationFuture = new CallbackCompleter();

    public ManagedSurface() {
        if (Log.isLoggable("DeferrableSurface", Log.DEBUG)) {
            logState("Surface created", activeCount.incrementAndGet(), totalCount.incrementAndGet());
            // Captures the stack trace of the creating call now and hands it to the termination
            // listener.
            String stackTrace = Log.getStackTraceString(new Exception());
            terminationFuture.addListener(new DispatchTask(11, this, stackTrace), Utils.defaultExecutor());
        }
    }

    public void logState(String message, int active, int total) {
        Log.d("DeferrableSurface", message + " [active=" + active + ", total=" + total + "] " + this);
    }

    /** A user takes the surface; false once it is closed. */
    public boolean incrementUseCount() {
        synchronized (lock) {
            if (closed) {
                return false;
            }
            useCount++;
            return true;
        }
    }

    public void decrementUseCount() {
        boolean ended;
        synchronized (lock) {
            // Extra decrements at zero are ignored, so the count never goes negative.
            if (useCount > 0) {
                useCount--;
            }
            // For example, closed with 2 users: the first decrement leaves 1 and nothing ends; the
            // second leaves 0 and the future completes.
            ended = closed && useCount == 0;
        }
        if (ended) {
            ((CallbackCompleter) terminationFuture).set(null);
        }
    }

    /** Closes the surface; it terminates now, or when its last user lets it go. */
    public void invalidate() {
        boolean ended;
        synchronized (lock) {
            closed = true;
            // With no users left, closing completes the future at once.
            ended = useCount == 0;
        }
        if (ended) {
            ((CallbackCompleter) terminationFuture).set(null);
        }
    }
}
