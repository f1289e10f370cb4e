/*
 * fail always throws, and its message becomes the exception's message.
 */
package unnamed;

/**
 * Fails with an IllegalArgumentException; an instance marks a buffer whose removed images are
 * closed.
 */
public class OutputHolder {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
