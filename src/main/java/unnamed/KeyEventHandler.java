/*
 * One callback that takes the reply object as it comes; its type is not checked here.
 */
package unnamed;

/**
 * Receives the Dart side's reply to a key event.
 */
public interface KeyEventHandler {
    void onKeyEventHandled(Object reply);
}
