/*
 * SCANNING while focus moves; the two FOCUSED values tell passive focus apart from locked focus.
 */
package unnamed;

/** A frame's auto-focus state. */
public enum AutoFocusState {
    SCANNING,
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
