/*
 * The 3A getters return this code's own enums, not camera2 integer constants.
 */
package unnamed;

/** What the camera reports with a captured frame: its 3A states, crop, rotation and time. */
public interface CaptureMetadata {
    AutoFocusState afState();

    AutoExposureState aeState();

    AutoWhiteBalanceState awbState();

    CropRect getCropRect();

    /** Clockwise, in degrees. */
    int getRotation();

    long getTimestamp();
}
