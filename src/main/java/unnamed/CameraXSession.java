/*
 * The lazy pipe's value is the list of lens facings, and limiter may be null. The context, process
 * environment and stream specs passed in are not stored.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The camera system of one process: the cameras it may use (the device's, limited to one lens
 * facing when a limiter is given) and its operating mode.
 */
public final class CameraXSession {
    public final LazyHolder pipe;
    public final List interopCallbacks;
    public final CameraMode limiter;
    public final RetryPolicy config;
    public final CameraModeState modeState = new CameraModeState();

    public CameraXSession(LazyHolder pipe, Context context, ProcessEnv processEnv, List interopCallbacks, CameraMode limiter, CameraCallback streamSpecs, RetryPolicy config) {
        this.pipe = pipe;
        this.interopCallbacks = interopCallbacks;
        this.limiter = limiter;
        this.config = config;
    }

    /** The lens facings of the usable cameras; opens the camera service on first use. */
    public List availableCameras() {
        // A copy, so retainAll never changes the pipe's cached list.
        List cameras = new ArrayList((List) pipe.getValue());
        if (limiter != null) {
            // retainAll compares with equals. For example, BACK as limiter on a device with front
            // and back cameras leaves only the back one, and yields an empty list if there is no
            // back camera.
            cameras.retainAll(Collections.singletonList(limiter.lensFacing));
        }
        return cameras;
    }
}
