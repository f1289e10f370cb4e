package unnamed;

public final class FutureConstants {
    /** Already done, with the value null. */
    public static final k10 IMMEDIATE = done();

    private static k10 done() {
        CallbackCompleter future = new CallbackCompleter();
        future.set(null);
        return future;
    }
}
