/*
 * getInstance builds the camera session on the application context with the default executor and
 * queries its cameras at once. That way, set-up failures surface here as CameraXException rather
 * than on the first bind.
 */
package unnamed;

import android.content.Context;

/** The process's camera provider: use cases are bound through its binder. */
public final class CameraBindingHolder {
    public final CameraBinder binder;

    public CameraBindingHolder(CameraBinder binder) {
        this.binder = binder;
    }

    /** Sets up the camera system; blocks while the camera service opens, so not on the main thread. */
    public static CameraBindingHolder getInstance(Context context) throws CameraXException {
        // The application context, so the holder keeps no activity alive.
        Context app = context.getApplicationContext();
        CameraXSession session = new CameraXFactory().createInstance(app, new ProcessEnv(Utils.defaultExecutor()), null, -1L, null, null);
        try {
            // The result is discarded; the call only forces the camera service open.
            session.availableCameras();
        } catch (RuntimeException e) {
            throw new CameraXException(e);
        }
        return new CameraBindingHolder(new CameraBinder(new CameraXHolder(session), new DisplayCache(app)));
    }
}
