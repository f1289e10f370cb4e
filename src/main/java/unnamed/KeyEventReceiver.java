/*
 * One callback: true when the key event was handled, false otherwise.
 */
package unnamed;

/**
 * Told whether the Dart side handled a key event.
 */
public interface KeyEventReceiver {
    void onResponse(boolean handled);
}
