/*
 * Supplies the device's camera list by running CameraDevice.open on the camera executor while
 * blocking the calling thread until it finishes. Every failure surfaces as an
 * IllegalStateException, with the open's own exception, the interrupt or the timeout as its cause.
 */
package unnamed;

import android.content.Context;

import camera.CameraDevice;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Opens the camera service on the camera executor, within the timeout if one is given; its value
 * is the list of the device's cameras (their lens facings).
 */
public final class SessionProvider implements java.util.function.Supplier {
    public final Context context;
    public final ProcessEnv processEnv;
    public final Timeout timeout;

    public SessionProvider(CameraXFactory owner, Context context, ProcessEnv processEnv, Timeout timeout) {
        // Keeps the application context, which lives as long as the process, instead of the
        // context that was passed in.
        this.context = context.getApplicationContext();
        this.processEnv = processEnv;
        this.timeout = timeout;
    }

    @Override
    public Object get() {
        FutureTask<List<Integer>> open = new FutureTask<>(() -> CameraDevice.open(context));
        processEnv.cameraExecutor.execute(open);
        try {
            // With no timeout, get waits without limit. A caller on a thread that cameraExecutor
            // needs in order to run open would then wait forever.
            return timeout == null ? open.get() : open.get(timeout.millis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so that the open's own exception becomes the cause.
            throw new IllegalStateException("Camera unavailable", e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            // cancel(true) interrupts open if it is still running, and keeps it from starting if
            // it has not started yet.
            open.cancel(true);
            throw new IllegalStateException("Camera did not open", e);
        }
    }
}
