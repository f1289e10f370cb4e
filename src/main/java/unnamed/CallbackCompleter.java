/*
 * A minimal settable ListenableFuture with all state guarded by one lock. set, setException and
 * cancel all go through complete, which records the first outcome only. complete also wakes
 * threads blocked in get and then runs the listeners gathered so far, each on its own executor. A
 * listener added after completion runs at once, and get either returns the value or throws
 * CancellationException or ExecutionException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes the future that FutureUtils.futureOf returns; it is that future too. Only the first
 * set, setException or cancel counts.
 */
public final class CallbackCompleter implements ListenableFuture<Object> {
    public final Object lock = new Object();
    /**
     * Each entry is a KeyValue with the Runnable as first and its Executor as second; the list is
     * emptied on completion.
     */
    public final ArrayList listeners = new ArrayList();
    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable failure;

    public final boolean set(Object result) {
        return complete(result, null, false);
    }

    public final boolean setException(Throwable t) {
        return complete(null, t, false);
    }

    private boolean complete(Object result, Throwable t, boolean cancel) {
        ArrayList pending;
        synchronized (lock) {
            // A later completion returns false and leaves the first outcome in place. For example,
            // cancel after set returns false and get still gives the value.
            if (done) {
                return false;
            }
            done = true;
            value = result;
            failure = t;
            cancelled = cancel;
            // The list is copied and cleared under the lock but run outside it, so a listener that
            // calls back into this future never waits on the lock.
            pending = new ArrayList(listeners);
            listeners.clear();
            // Wakes every waiter in both get methods.
            lock.notifyAll();
        }
        for (Object entry : pending) {
            KeyValue listener = (KeyValue) entry;
            execute((Runnable) listener.first, (Executor) listener.second);
        }
        return true;
    }

    /** A listener that throws is logged, and the others still run. */
    private static void execute(Runnable listener, Executor executor) {
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            Logger.e("RuntimeException while running listener " + listener + " with executor " + executor + ": " + e);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (lock) {
            // done is checked under the lock, so a listener added while completion is running is
            // either in the copied list or run below, never lost.
            if (!done) {
                listeners.add(new KeyValue(listener, executor));
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; cancelling is a completion with no value and no
        // failure.
        return complete(null, null, true);
    }

    @Override
    public final boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public final boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                // The loop guards against spurious wakeups.
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once. With a 2-second timeout, end is now plus 2,000,000,000 ns,
        // and each wake recomputes what is left, so wakeups never lengthen the total wait.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                // timedWait releases the lock while waiting, just as Object.wait does.
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    private Object result() throws ExecutionException {
        // Cancellation is checked first, so a cancelled future never reports a value.
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        // After set(null), get returns null.
        return value;
    }
}
