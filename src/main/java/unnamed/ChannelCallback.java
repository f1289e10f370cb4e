package unnamed;

/**
 * What a SessionChannel reports to.
 */
public interface ChannelCallback {
}
