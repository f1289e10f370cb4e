/*
 * Wraps another SessionChannel and forwards each of its seven operations unchanged to it,
 * returning the delegate's session from getSession.
 */
package unnamed;

public final class DelegatingCallback implements SessionChannel {

    /**
     * Every call is passed straight to this channel with no checks of its own, so the delegate
     * alone decides the behaviour, including on null arguments.
     */
    public final SessionChannel delegate;

    public DelegatingCallback(SessionChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void setCallback(ChannelCallback callback) {
        this.delegate.setCallback(callback);
    }

    @Override
    public final void sendSession(SessionData session) {
        this.delegate.sendSession(session);
    }

    @Override
    public final void setMode(int mode) {
        this.delegate.setMode(mode);
    }

    @Override
    public final void setConfig(ChannelConfig config) {
        this.delegate.setConfig(config);
    }

    @Override
    public final SessionData getSession() {
        return this.delegate.getSession();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }
}
