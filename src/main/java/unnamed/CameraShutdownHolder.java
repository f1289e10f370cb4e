/*
 * Each holder gets its own single-thread worker, repository and pipe resources. The orientation
 * tracker is lazy, so it listens to the sensor only once something asks for it.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The camera system's parts that shutdown stops (ActionHandler default kind, DispatchTask 7). A
 * null executor makes the holder's own; cameraThread is the scheduler thread it quits, or null.
 */
public final class CameraShutdownHolder {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final LazyHolder lazyBinding;
    public final CameraRepository repository = new CameraRepository();
    public final Executor executor;
    public final CameraPipeResources resources = new CameraPipeResources();
    public final HandlerThread cameraThread;

    public CameraShutdownHolder(Context context, Executor executor, HandlerThread cameraThread) {
        // The context is captured by the lambda and used on the first getValue.
        this.lazyBinding = new LazyHolder(() -> new CameraBinding(context));
        this.executor = executor != null ? executor : new GuardedExecutor();
        this.cameraThread = cameraThread;
    }
}
