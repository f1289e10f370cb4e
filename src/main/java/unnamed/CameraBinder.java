/*
 * Keeps the list of attached use cases and the session's camera mode. bind checks the activity and
 * the lens facing before touching anything, so a rejected bind attaches nothing. It then attaches
 * each use case not yet bound. unbindAll detaches every use case and resets the mode to 0.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** Binds use cases to one camera of the camera system, and unbinds them; main thread only. */
public final class CameraBinder {
    public final Object holder;
    public final DisplayCache displays;
    /**
     * A plain list, safe only because bind and unbindAll both check for the main thread.
     */
    public final ArrayList bound = new ArrayList();

    public CameraBinder(CameraXHolder holder, DisplayCache displays) {
        this.holder = holder;
        this.displays = displays;
    }

    public void unbindAll() {
        Utils.checkMainThread();
        for (Object useCase : bound) {
            ((CameraUseCase) useCase).onDetached();
        }
        bound.clear();
        // Back to 0 (unspecified) once nothing is bound.
        setCameraMode(this, 0);
    }

    public static void setCameraMode(CameraBinder binder, int mode) {
        CameraModeState state = ((CameraXHolder) binder.holder).session.modeState;
        // Written under the state's own lock, the one that guards mode.
        synchronized (state.lock) {
            state.mode = mode;
        }
    }

    /** Attaches the bundle's use cases to the camera whose lens faces as selected. */
    public static void bind(CameraBinder binder, Activity owner, CameraMode selector, UseCaseBundle bundle) {
        Utils.checkMainThread();
        if (owner.isDestroyed()) {
            throw new IllegalArgumentException("Cannot bind use cases to a destroyed activity");
        }
        // availableCameras applies the session's limiter, so a selector outside the limit is
        // rejected here.
        if (!((CameraXHolder) binder.holder).session.availableCameras().contains(selector.lensFacing)) {
            throw new IllegalArgumentException("No camera with lens facing " + selector.lensFacing);
        }
        for (Object item : bundle.useCases) {
            CameraUseCase useCase = (CameraUseCase) item;
            // A use case already bound is skipped, even if this call's selector differs.
            if (!binder.bound.contains(useCase)) {
                useCase.onAttached(binder, selector);
                binder.bound.add(useCase);
            }
        }
    }
}
