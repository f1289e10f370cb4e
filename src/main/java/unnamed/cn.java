package unnamed;

/**
 * A named channel on a messenger; kind 1 is a method channel, 0 an event channel.
 */
public final class cn {
    public final ca messenger;
    public final String channelName;

    public cn(ca messenger, String channelName, int kind) {
        this.messenger = messenger;
        this.channelName = channelName;
    }

    /** Sets the handler of the channel's method calls. */
    public final void b(ImageAnalysisHandler handler) {
        messenger.register(channelName, handler);
    }
}
