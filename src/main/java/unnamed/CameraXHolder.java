/*
 * Gives CameraBinder the session's cameras and mode state.
 */
package unnamed;

/** The initialised camera system. */
public final class CameraXHolder {
    public final CameraXSession session;

    public CameraXHolder(CameraXSession session) {
        this.session = session;
    }
}
