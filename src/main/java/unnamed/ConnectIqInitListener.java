package unnamed;

import com.garmin.android.connectiq.ConnectIQ;

import java.util.Collections;
import java.util.Map;

/**
 * The OnceFlag lets the callback complete at most once: true on ready, false on error, whichever
 * comes first.
 */
public final class ConnectIqInitListener implements ConnectIQ.ConnectIQListener {
    public final ConnectIqBridge owner;
    public final OnceFlag state;
    public final MethodResult callback;

    public ConnectIqInitListener(ConnectIqBridge owner, OnceFlag state, MethodResult callback) {
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onInitializeError(ConnectIQ.IQSdkErrorStatus status) {
        status.getClass();
        ConnectIqBridge bridge = this.owner;
        // An init error clears both the ready flag and the SDK reference, while shutdown only
        // clears ready.
        bridge.ready = false;
        bridge.sdk = null;
        KeyValue event = new KeyValue("event", "error");
        String name = status.name();
        KeyValue detail = new KeyValue("status", name);
        bridge.sendEvent(MapUtils.mapOf(event, detail));
        OnceFlag flag = this.state;
        if (!flag.done) {
            flag.done = true;
            this.callback.success(Boolean.FALSE);
        }
    }

    @Override
    public final void onSdkReady() {
        ConnectIqBridge bridge = this.owner;
        bridge.ready = true;
        ActionRunnable poll = new ActionRunnable(bridge, 10);
        // The work is queued on the bridge executor before the ready event is sent.
        bridge.executor.execute(poll);
        Map singleton = Collections.singletonMap("event", "ready");
        bridge.sendEvent(singleton);
        OnceFlag flag = this.state;
        if (!flag.done) {
            flag.done = true;
            this.callback.success(Boolean.TRUE);
        }
    }

    @Override
    public final void onSdkShutDown() {
        ConnectIqBridge bridge = this.owner;
        bridge.ready = false;
        Map singleton = Collections.singletonMap("event", "shutdown");
        bridge.sendEvent(singleton);
    }
}
