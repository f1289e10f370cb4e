/*
 * A Runnable whose kind picks the job and the type that target is cast to. Only kind 10 exists;
 * any other kind throws IllegalArgumentException when run, not when constructed.
 */
package unnamed;

import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;

/**
 * One Runnable for small jobs; kind selects the job and the type target is cast to.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                // Once the SDK is ready, every known watch is cached by id and its status changes
                // are sent as device events.
                ConnectIqBridge bridge = (ConnectIqBridge) this.target;
                ConnectIQ sdk = bridge.sdk;
                // Returns quietly before init has made the SDK or while ready is unset, so running
                // this early is harmless.
                if (sdk == null || !bridge.ready) {
                    return;
                }
                try {
                    for (IQDevice device : sdk.getKnownDevices()) {
                        // put replaces the entry for the same identifier, so a repeated run does
                        // not duplicate watches.
                        bridge.devicesById.put(device.getDeviceIdentifier(), device);
                        // Each watch gets its own kind-10 ActionHandler on the bridge as its
                        // status listener.
                        sdk.registerForDeviceEvents(device, new ActionHandler(bridge, 10));
                    }
                } catch (ConnectIQ.InvalidStateException e) {
                    // Shut down meanwhile: the next ready registers them again.
                    Utils.logError("ConnectIqBridge", "device events not registered: " + e.getMessage());
                }
                return;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
