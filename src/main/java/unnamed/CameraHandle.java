/*
 * Starts a named HandlerThread in the constructor. close uses quitSafely, which still runs
 * messages already due and drops later ones.
 */
package unnamed;

import android.os.HandlerThread;

/** The camera pipe's open handle: its own thread, which close ends. */
public final class CameraHandle {
    public final HandlerThread thread;

    public CameraHandle(String name) {
        thread = new HandlerThread(name);
        thread.start();
    }

    public void close() {
        thread.quitSafely();
    }
}
