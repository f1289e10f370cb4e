/*
 * Carries one executor. SessionProvider opens the camera on it and blocks while waiting for the
 * result.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The threads of the camera system: its own work (opening the camera) runs on cameraExecutor. */
public final class ProcessEnv {
    public final Executor cameraExecutor;

    public ProcessEnv(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }
}
