/*
 * post returns whatever the completer's set returns, so the caller learns whether its update was
 * the one kept.
 */
package unnamed;

/** Keeps the first update posted to it as its result; later posts are ignored. */
public final class SignalQueue {
    public final CallbackCompleter result = new CallbackCompleter();

    public boolean post(StateUpdate update) {
        return result.set(update);
    }
}
