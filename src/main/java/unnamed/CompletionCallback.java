/*
 * Each method takes no arguments, so the implementer must hold whatever it needs to react.
 */
package unnamed;

/** Told when the repeating request stops, the graph shuts down or the graph stops. */
public interface CompletionCallback {
    void cancel();

    void close();

    void reset();
}
