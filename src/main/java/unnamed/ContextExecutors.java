/*
 * Turns a context's main looper into an Executor: each task is posted to a new Handler on that
 * looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    /** Runs tasks on the context's main thread. */
    public static Executor executorFor(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}
