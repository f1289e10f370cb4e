/*
 * Marker type for callback tokens; it adds nothing to TokenBase.
 */
package unnamed;

public interface CallbackToken extends TokenBase {
}
