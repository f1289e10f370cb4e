/*
 * Pairs a messenger with a channel name. Setting a method handler registers it with the messenger
 * under that name, so calls sent to that name reach the handler.
 */
package unnamed;

/**
 * A named channel on a messenger; kind 1 is a method channel, 0 an event channel.
 */
public final class PlatformChannel {
    public final BinaryMessenger messenger;
    public final String channelName;

    public PlatformChannel(BinaryMessenger messenger, String channelName, int kind) {
        this.messenger = messenger;
        this.channelName = channelName;
    }

    /** Sets the handler of the channel's method calls. */
    public final void setMethodCallHandler(ImageAnalysisHandler handler) {
        messenger.register(channelName, handler);
    }
}
