/*
 * Only FRONT and BACK exist, since the constructor is private. lensFacing holds the camera2
 * LENS_FACING constant that CameraBinder checks against the available cameras.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Selects a camera by the way its lens faces. */
public final class CameraMode {
    public static final CameraMode FRONT = new CameraMode(CameraCharacteristics.LENS_FACING_FRONT);
    public static final CameraMode BACK = new CameraMode(CameraCharacteristics.LENS_FACING_BACK);

    public final int lensFacing;

    private CameraMode(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
