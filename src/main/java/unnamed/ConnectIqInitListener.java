/*
 * Relays ConnectIQ SDK lifecycle callbacks to the owning bridge by updating its ready flag and sdk
 * reference and forwarding an event map through sendEvent. The first ready or error callback
 * answers the pending MethodResult, with TRUE for ready and FALSE for error. The shared OnceFlag
 * makes sure that result is sent at most once, even if both callbacks arrive. Shutdown only clears
 * the ready flag and sends an event, and it never touches the result.
 */
package unnamed;

import com.garmin.android.connectiq.ConnectIQ;

import java.util.Collections;
import java.util.Objects;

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
        Objects.requireNonNull(status);
        ConnectIqBridge bridge = this.owner;
        bridge.ready = false;
        // The sdk reference is dropped only here on error; shutdown keeps it.
        bridge.sdk = null;
        bridge.sendEvent(MapUtils.mapOf(new KeyValue("event", "error"), new KeyValue("status", status.name())));
        if (!this.state.done) {
            this.state.done = true;
            this.callback.success(Boolean.FALSE);
        }
    }

    @Override
    public final void onSdkReady() {
        ConnectIqBridge bridge = this.owner;
        bridge.ready = true;
        // The ActionRunnable is queued on the bridge executor before listeners hear "ready".
        bridge.executor.execute(new ActionRunnable(bridge, 10));
        bridge.sendEvent(Collections.singletonMap("event", "ready"));
        if (!this.state.done) {
            this.state.done = true;
            this.callback.success(Boolean.TRUE);
        }
    }

    @Override
    public final void onSdkShutDown() {
        ConnectIqBridge bridge = this.owner;
        bridge.ready = false;
        bridge.sendEvent(Collections.singletonMap("event", "shutdown"));
    }
}
