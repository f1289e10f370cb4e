package unnamed;

/**
 * A session that a SessionChannel carries.
 */
public final class SessionData {
}
