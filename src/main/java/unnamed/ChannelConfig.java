package unnamed;

/**
 * A SessionChannel's setup.
 */
public final class ChannelConfig {
}
