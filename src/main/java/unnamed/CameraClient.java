/*
 * Implemented by users that need the current camera's ControlHolder.
 */
package unnamed;

/** A user of the current camera. */
public interface CameraClient {
    ControlHolder getCamera();
}
