// Stand-in for the Garmin Connect IQ companion SDK (not served here). The watches are devices: a
// list that the start runner sets with watch(...). Every answer is computed from that list, and the
// callbacks arrive later on the main looper, as from the SDK's service.
package com.garmin.android.connectiq;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConnectIQ {
    private static final Object LOCK = new Object();
    private static final Map<Long, IQDevice> WATCHES = new LinkedHashMap<>();
    private static final Map<Long, IQDevice.IQDeviceStatus> STATUSES = new HashMap<>();
    /** The app last opened on each connected watch. */
    private static final Map<Long, String> RUNNING = new HashMap<>();
    private static boolean absent;
    /** The initialized instance that hears the watches' status changes. */
    private static ConnectIQ current;

    private final Handler main;
    private final Map<Long, IQDeviceEventListener> deviceListeners = new HashMap<>();
    private ConnectIQListener listener;
    private boolean ready;

    private ConnectIQ(Context context) {
        this.main = new Handler(context.getMainLooper());
    }

    /**
     * Each call builds a new instance with its own listeners and readiness; the SDK's getInstance
     * returns one shared instance and also takes a connection type.
     */
    public static ConnectIQ getInstance(Context context) {
        return new ConnectIQ(context);
    }

    /** Adds a watch or changes it; a status change reaches the listener registered for it. */
    public static void watch(long id, String name, String status) {
        IQDevice.IQDeviceStatus next = IQDevice.IQDeviceStatus.valueOf(status);
        synchronized (LOCK) {
            IQDevice device = WATCHES.get(id);
            if (device == null || !device.getFriendlyName().equals(name)) {
                device = new IQDevice(id, name);
                WATCHES.put(id, device);
            }
            IQDevice.IQDeviceStatus previous = STATUSES.put(id, next);
            if (next != IQDevice.IQDeviceStatus.CONNECTED) {
                RUNNING.remove(id);
            }
            IQDeviceEventListener heard = current == null ? null : current.deviceListeners.get(id);
            if (heard != null && previous != next) {
                IQDevice changed = device;
                current.main.post(() -> heard.onDeviceStatusChanged(changed, next));
            }
        }
    }

    /** The phone lacks the watch companion app: the next initialize fails. */
    public static void absent() {
        synchronized (LOCK) {
            absent = true;
        }
    }

    /** autoUI would ask the user to install the companion app; there is no UI to show here. */
    public void initialize(Context context, boolean autoUI, ConnectIQListener listener) {
        synchronized (LOCK) {
            this.listener = listener;
            boolean failed = absent;
            absent = false;
            ready = !failed;
            if (ready) {
                current = this;
            }
            main.post(() -> {
                if (failed) {
                    listener.onInitializeError(IQSdkErrorStatus.GCM_NOT_INSTALLED);
                } else {
                    listener.onSdkReady();
                }
            });
        }
    }

    public List<IQDevice> getKnownDevices() throws InvalidStateException {
        synchronized (LOCK) {
            checkReady();
            return new ArrayList<>(WATCHES.values());
        }
    }

    public IQDevice.IQDeviceStatus getDeviceStatus(IQDevice device) throws InvalidStateException {
        synchronized (LOCK) {
            checkReady();
            IQDevice.IQDeviceStatus status = STATUSES.get(device.getDeviceIdentifier());
            if (status == null || status == IQDevice.IQDeviceStatus.UNKNOWN) {
                throw new InvalidStateException("cannot tell the status of watch " + device.getDeviceIdentifier());
            }
            return status;
        }
    }

    public void registerForDeviceEvents(IQDevice device, IQDeviceEventListener listener) throws InvalidStateException {
        synchronized (LOCK) {
            checkReady();
            deviceListeners.put(device.getDeviceIdentifier(), listener);
        }
    }

    public void openApplication(IQDevice device, IQApp app, IQOpenApplicationListener listener) throws InvalidStateException {
        IQOpenApplicationStatus status;
        synchronized (LOCK) {
            checkReady();
            long id = device.getDeviceIdentifier();
            if (STATUSES.get(id) != IQDevice.IQDeviceStatus.CONNECTED) {
                status = IQOpenApplicationStatus.PROMPT_NOT_SHOWN_ON_DEVICE;
            } else if (RUNNING.containsKey(id) && RUNNING.get(id).equals(app.id)) {
                status = IQOpenApplicationStatus.APP_IS_ALREADY_RUNNING;
            } else {
                RUNNING.put(id, app.id);
                status = IQOpenApplicationStatus.PROMPT_SHOWN_ON_DEVICE;
            }
        }
        main.post(() -> listener.onOpenApplicationResponse(device, app, status));
    }

    public void sendMessage(IQDevice device, IQApp app, Object message, IQSendMessageListener listener) throws InvalidStateException {
        IQMessageStatus status;
        synchronized (LOCK) {
            checkReady();
            boolean connected = STATUSES.get(device.getDeviceIdentifier()) == IQDevice.IQDeviceStatus.CONNECTED;
            // The message is never read: when the watch is connected, any object gives SUCCESS,
            // whereas the SDK can also fail on a message's format, size or type.
            status = connected ? IQMessageStatus.SUCCESS : IQMessageStatus.FAILURE_DEVICE_NOT_CONNECTED;
        }
        main.post(() -> listener.onMessageStatus(device, app, status));
    }

    /** Unbinds from the companion app; the init listener hears it. */
    public void shutdown(Context context) {
        synchronized (LOCK) {
            if (!ready) {
                return;
            }
            ready = false;
            deviceListeners.clear();
            if (current == this) {
                current = null;
            }
            ConnectIQListener initListener = listener;
            main.post(initListener::onSdkShutDown);
        }
    }

    private void checkReady() throws InvalidStateException {
        if (!ready) {
            throw new InvalidStateException("SDK not initialized");
        }
    }

    public interface ConnectIQListener {
        void onSdkReady();

        void onInitializeError(IQSdkErrorStatus status);

        void onSdkShutDown();
    }

    public interface IQDeviceEventListener {
        void onDeviceStatusChanged(IQDevice device, IQDevice.IQDeviceStatus status);
    }

    public interface IQOpenApplicationListener {
        void onOpenApplicationResponse(IQDevice device, IQApp app, IQOpenApplicationStatus status);
    }

    public interface IQSendMessageListener {
        void onMessageStatus(IQDevice device, IQApp app, IQMessageStatus status);
    }

    /**
     * Only GCM_NOT_INSTALLED exists here; the SDK's enum also has GCM_UPGRADE_NEEDED and
     * SERVICE_ERROR.
     */
    public enum IQSdkErrorStatus {
        GCM_NOT_INSTALLED
    }

    /**
     * The SDK also reports APP_IS_NOT_INSTALLED and UNKNOWN_FAILURE; here the app is never checked
     * on the watch, so any id opens.
     */
    public enum IQOpenApplicationStatus {
        PROMPT_SHOWN_ON_DEVICE, PROMPT_NOT_SHOWN_ON_DEVICE, APP_IS_ALREADY_RUNNING
    }

    public enum IQMessageStatus {
        SUCCESS, FAILURE_DEVICE_NOT_CONNECTED
    }

    /** The SDK is not initialized (or shut down), or cannot tell what was asked. */
    public static final class InvalidStateException extends Exception {
        public InvalidStateException(String message) {
            super(message);
        }
    }
}
