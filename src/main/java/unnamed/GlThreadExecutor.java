/*
 * An Executor backed by a Handler: tasks run in post order on the handler's thread. A refused
 * post, such as one after its looper quits, becomes a RejectedExecutionException instead of being
 * dropped silently.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs tasks on the GL thread, through its handler. */
public final class GlThreadExecutor implements Executor {
    public final Handler handler;

    public GlThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
