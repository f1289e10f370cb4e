package unnamed;

/**
 * The binary messenger between the Dart side and this side: each channel name has one handler.
 */
public interface BinaryMessenger {
    /**
     * Sets the channel's handler: an ImageAnalysisHandler for a method channel, an
     * EventChannelHandler for an event channel; null removes it.
     */
    void register(String channel, Object handler);
}
