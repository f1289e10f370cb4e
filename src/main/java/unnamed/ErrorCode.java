package unnamed;

/**
 * The error descriptor that a ResultException carries; nothing reads a member of it.
 */
public interface ErrorCode {
}
