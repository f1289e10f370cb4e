/*
 * mode is read and written under lock.
 */
package unnamed;

/** The camera operating mode: 0 unspecified, 1 single camera, 2 concurrent cameras. */
public final class CameraModeState {
    public final Object lock = new Object();
    public int mode;
}
