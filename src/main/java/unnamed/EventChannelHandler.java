/*
 * Keeps at most one active stream. Each listen wraps the Dart-side callback in a new sink stored
 * in activeSink, and cancel clears it. Both methods are synchronized, so a cancel-then-listen
 * sequence cannot interleave with another listen or cancel.
 */
package unnamed;

/**
 * The messenger's handler of an event channel: the Dart side's listen and cancel reach the stream
 * handler, and the events it sends go back to the Dart side while that stream is active.
 */
public final class EventChannelHandler {
    public final PlatformChannel channel;
    public final StreamHandler handler;
    /** The sink of the active stream; null when nobody listens. */
    public volatile EventCallback activeSink;

    public EventChannelHandler(PlatformChannel channel, StreamHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    public final synchronized void onListen(EventCallback dartSide) {
        // A new listen replaces an active stream: the old one is cancelled first.
        if (activeSink != null) {
            // Cleared before onCancel, so the old sink already drops any event the handler sends
            // while cancelling.
            activeSink = null;
            handler.onCancel();
        }
        EventCallback sink = new EventCallback() {
            @Override
            public void onEvent(Object event) {
                // A sink whose stream has ended drops its events.
                if (activeSink == this) {
                    dartSide.onEvent(event);
                }
            }
        };
        activeSink = sink;
        handler.setListener(sink);
    }

    public final synchronized void onCancel() {
        // A cancel with no active stream does nothing, so onCancel runs once per stream.
        if (activeSink == null) {
            return;
        }
        activeSink = null;
        handler.onCancel();
    }
}
