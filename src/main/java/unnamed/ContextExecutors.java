package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    /** Runs tasks on the context's main thread. */
    public static Executor executorFor(Context context) {
        return context.getMainExecutor();
    }
}
