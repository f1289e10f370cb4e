/*
 * Turns OrientationEventListener degrees into a Surface rotation and pushes each change to the
 * registered consumers. Listening only starts if the device can detect orientation; otherwise
 * state stays -1. The listener map and state are guarded by lock.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

/**
 * Follows the device orientation as a display rotation (state; -1 while unknown or disabled) and
 * tells its listeners, each on its executor, when it changes.
 */
public final class CameraBinding {
    public final Object lock = new Object();
    public final HashMap<IntConsumer, Executor> listeners = new HashMap<>();
    public final OrientationEventListener listener;
    public int state = -1;

    public CameraBinding(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    // The degrees map to rotations as follows: 315–359 and 0–44 give ROTATION_0,
                    // 225–314 give ROTATION_90, 135–224 give ROTATION_180, and 45–134 give
                    // ROTATION_270. A reading of 260 therefore gives ROTATION_90.
                    onRotation(orientation >= 315 || orientation < 45 ? Surface.ROTATION_0
                            : orientation >= 225 ? Surface.ROTATION_90
                            : orientation >= 135 ? Surface.ROTATION_180 : Surface.ROTATION_270);
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    private void onRotation(int rotation) {
        ArrayList<Map.Entry<IntConsumer, Executor>> targets;
        synchronized (lock) {
            // A reading within the current band sends nothing, so small wobbles cause no
            // callbacks.
            if (rotation == state) {
                return;
            }
            state = rotation;
            // The snapshot is taken under the lock and the calls are made outside it, so changes
            // to the map during dispatch do not affect this round.
            targets = new ArrayList<>(listeners.entrySet());
        }
        for (Map.Entry<IntConsumer, Executor> entry : targets) {
            entry.getValue().execute(() -> entry.getKey().accept(rotation));
        }
    }
}
