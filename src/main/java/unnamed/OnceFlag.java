/*
 * The field is neither volatile nor locked here, so users read and set it themselves.
 */
package unnamed;

/**
 * A flag set once: the first of several callbacks that may answer one call sets done and answers.
 */
public final class OnceFlag {
    public boolean done;
}
