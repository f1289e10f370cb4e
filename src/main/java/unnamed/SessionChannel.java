/*
 * A channel's full contract: send and read back a session, set its callback, mode and config, then
 * flush and close.
 */
package unnamed;

/**
 * A channel that carries a session.
 */
public interface SessionChannel {
    void flush();

    void setCallback(ChannelCallback callback);

    void sendSession(SessionData session);

    void setMode(int mode);

    void setConfig(ChannelConfig config);

    SessionData getSession();

    void close();
}
