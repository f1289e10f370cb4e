/*
 * Serves method calls and pushes SDK events to Dart. register installs this object on the method
 * channel, and on the event channel inside an EventChannelHandler whose listen and cancel set and
 * clear eventListener. init must come first, because the other calls need sdk. The devices call
 * works on the single-thread executor, and SDK callbacks and events are posted to mainHandler as
 * DispatchTasks. devicesById maps the numeric ids Dart uses to IQDevice objects, and those ids are
 * what openApp and send look up.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQApp;
import com.garmin.android.connectiq.IQDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Garmin watch bridge: method calls on "tenseo/garmin" (init, devices, openApp, send,
 * shutdown) and SDK events on "tenseo/garmin/events". Replies and events reach Dart on the main
 * thread.
 */
public final class ConnectIqBridge implements ImageAnalysisHandler, StreamHandler {
    /**
     * volatile, so other threads see the init listener's write without locking.
     */
    public volatile boolean ready;
    /**
     * Null until init. It is read into a local before use, so a later init cannot swap it in the
     * middle of a call.
     */
    public ConnectIQ sdk;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Known watches by identifier (Long), filled on ready and by each devices call. */
    public final Map devicesById = new ConcurrentHashMap();
    public EventCallback eventListener;
    public final Activity activity;

    public ConnectIqBridge(Activity activity) {
        this.activity = activity;
    }

    public final void register(BinaryMessenger messenger) {
        new PlatformChannel(messenger, "tenseo/garmin", 1).setMethodCallHandler(this);
        PlatformChannel eventChannel = new PlatformChannel(messenger, "tenseo/garmin/events", 0);
        // The event channel's handler is put straight on the messenger under the channel's name.
        eventChannel.messenger.register(eventChannel.channelName, new EventChannelHandler(eventChannel, this));
    }

    public final void sendEvent(Map event) {
        mainHandler.post(new DispatchTask(19, this, event));
    }

    @Override
    public final void setListener(EventCallback sink) {
        this.eventListener = sink;
    }

    @Override
    public final void onCancel() {
        // Dart stopped listening; the next setListener brings a new sink.
        this.eventListener = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        String method = call.method;
        switch (method) {
            case "init":
                // The init listener answers true on ready or false on an error, once.
                sdk = ConnectIQ.getInstance(activity);
                // A fresh OnceFlag per init ties the single answer to this call's result; a second
                // init replaces sdk.
                sdk.initialize(activity, false, new ConnectIqInitListener(this, new OnceFlag(), result));
                return;
            case "devices":
                // Runs off the main thread; the task answers the result.
                executor.execute(new DispatchTask(15, this, result));
                return;
            case "openApp":
            case "send":
                // Dart ints may arrive as Integer or Long, so the id is read as a Number and
                // widened. For example, Integer 7 then finds the Long key 7.
                Number id = (Number) call.argument("id");
                IQDevice device = id == null ? null : (IQDevice) devicesById.get(id.longValue());
                ConnectIQ connectIQ = sdk;
                // A missing id, an unknown id or no SDK all answer unknown_device; with no id the
                // message reads "id null".
                if (device == null || connectIQ == null) {
                    result.error("unknown_device", "No known watch with id " + id, null);
                    return;
                }
                IQApp app = new IQApp((String) call.argument("app"));
                try {
                    // The SDK answers with a status, which is the reply.
                    if (method.equals("openApp")) {
                        connectIQ.openApplication(device, app, (watch, opened, status) -> mainHandler.post(new DispatchTask(17, result, status)));
                    } else {
                        connectIQ.sendMessage(device, app, call.argument("message"), (watch, to, status) -> mainHandler.post(new DispatchTask(18, result, status)));
                    }
                } catch (ConnectIQ.InvalidStateException e) {
                    // If the SDK is not ready it throws at once, so the status callback never
                    // fires and this error is the only answer.
                    result.error("sdk_not_ready", e.getMessage(), null);
                }
                return;
            case "shutdown":
                // The init listener hears the shutdown and sends the event; the cached watches go.
                ConnectIQ current = sdk;
                if (current != null) {
                    current.shutdown(activity);
                }
                // Emptied, so openApp and send fail as unknown_device until watches are cached
                // again.
                devicesById.clear();
                // Answered at once with null, without waiting for the SDK to finish.
                result.success(null);
                return;
            default:
                result.notImplemented();
                return;
        }
    }
}
