package unnamed;

/**
 * Marker for tokens; it declares no members.
 */
public interface TokenBase {
}
