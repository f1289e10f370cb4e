/*
 * Renderer preconditions: each check throws IllegalStateException, one when the initialized flag
 * differs from the expected value, the other when called off the GL thread.
 */
package unnamed;

public final class GlChecks {
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "Renderer is not initialized" : "Renderer is already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Must run on the renderer's GL thread");
        }
    }
}
