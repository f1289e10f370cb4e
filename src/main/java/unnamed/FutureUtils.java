package unnamed;

public final class FutureUtils {
    /** The resolver gets the future's completer at once, before this returns. */
    public static k10 futureOf(t6 resolver) {
        CallbackCompleter completer = new CallbackCompleter();
        try {
            resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return completer;
    }
}
