/*
 * Lets request code pass a camera2 capture callback around; the adapter adds nothing else.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the capture callback that requests of this adapter report to. */
public final class CaptureCallbackAdapter {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
