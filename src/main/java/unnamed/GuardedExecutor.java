/*
 * Submits every task to a two-thread pool whose threads are named camera-core. lock is held during
 * each submission, so submissions cannot interleave with a shutdown done under the same lock.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The camera executor: its thread pool is shut down under the lock, once, at camera shutdown. */
public final class GuardedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate = Executors.newFixedThreadPool(2, task -> new Thread(task, "camera-core"));

    @Override
    public void execute(Runnable task) {
        synchronized (lock) {
            delegate.execute(task);
        }
    }
}
