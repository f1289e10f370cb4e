/*
 * Hands one surface from a provider to the camera side, and tells the provider when the surface is
 * no longer in use. provideSurface takes the first surface under the object's lock and counts one
 * use on surfaceHandle. release closes the handle and drops that use, and the handle's termination
 * future then runs the provider's callback. Transformation info flows the other way:
 * updateTransformationInfo stores the newest value and passes it to the listener that addListener
 * set, always on that listener's executor. The lock guards surface, listener, executor and info,
 * and callbacks always run outside it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for a surface of a given size. The provider hands one surface in; the camera
 * side uses it until release, and then the provider's callback gets the request back.
 */
public final class InputSurfaceRequest {
    public final Size resolution;
    public final boolean isPrimary;
    /**
     * Counts who holds the surface. Its termination is what hands the provided surface back to the
     * provider.
     */
    public final ManagedSurface surfaceHandle = new ManagedSurface();
    public Surface surface;
    public Executor listenerExecutor;
    public DispatchListener listener;
    public Object transformationInfo;

    public InputSurfaceRequest(Size resolution, boolean isPrimary) {
        this.resolution = resolution;
        this.isPrimary = isPrimary;
    }

    /**
     * Only the first surface is used, and only while the request is open; a surface that is not
     * used gets its callback at once, a used one when the request ends.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer onReleased) {
        boolean taken;
        synchronized (this) {
            // A second surface is refused, and so is one given after release closed the handle,
            // because incrementUseCount returns false once the handle is closed.
            taken = this.surface == null && surfaceHandle.incrementUseCount();
            if (taken) {
                this.surface = surface;
            }
        }
        if (taken) {
            // Runs only when the handle terminates. For example, provide then release: the use
            // count becomes 1, invalidate closes the handle, decrementUseCount takes the count to
            // 0, and the future completes.
            surfaceHandle.terminationFuture.addListener(() -> onReleased.accept(this), executor);
        } else {
            // A refused surface is given straight back on the provider's executor, so the provider
            // can free it.
            executor.execute(() -> onReleased.accept(this));
        }
    }

    public synchronized Surface getSurface() {
        return surface;
    }

    /** The listener gets the latest transformation info on its executor, now if there is one. */
    public void addListener(Executor executor, DispatchListener listener) {
        Object info;
        synchronized (this) {
            listenerExecutor = executor;
            this.listener = listener;
            info = transformationInfo;
        }
        // A listener added after an update still gets the latest info. If there is no info yet, it
        // waits for the next update.
        if (info != null) {
            executor.execute(() -> listener.onTransformationInfoUpdate(info));
        }
    }

    /** The camera side reports how its frames are turned (rotation degrees). */
    public void updateTransformationInfo(Object info) {
        DispatchListener current;
        Executor executor;
        synchronized (this) {
            transformationInfo = info;
            current = listener;
            executor = listenerExecutor;
        }
        // With no listener the info is only stored, ready for a later addListener.
        if (current != null) {
            executor.execute(() -> current.onTransformationInfoUpdate(info));
        }
    }

    /**
     * Only the listener is dropped. The stored info stays and reaches the next listener that is
     * added.
     */
    public synchronized void clearTransformationInfoListener() {
        listener = null;
        listenerExecutor = null;
    }

    /** The camera side is done with the surface: the request ends and the callback fires. */
    public void release() {
        // Closing first means any later provideSurface is refused.
        surfaceHandle.invalidate();
        // A use was counted only if a surface was taken. Without a surface, invalidate alone
        // terminates the handle, since the count is already zero.
        if (getSurface() != null) {
            surfaceHandle.decrementUseCount();
        }
    }
}
