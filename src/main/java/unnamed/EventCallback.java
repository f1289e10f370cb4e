/*
 * A one-method sink that receives each event produced by a stream.
 */
package unnamed;

/**
 * The sink of an event channel: each event goes to the Dart side's listener.
 */
public interface EventCallback {
    void onEvent(Object event);
}
