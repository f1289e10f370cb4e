package unnamed;

/**
 * The message codec of the preview platform view's creation arguments. The messenger hands the
 * arguments over as Java values, so only the shared instance is used.
 */
public final class FrameAndDataCodec {
    public static final FrameAndDataCodec INSTANCE = new FrameAndDataCodec();

    private FrameAndDataCodec() {
    }
}
