/*
 * An immutable long wrapper with no equals of its own, so two numbers compare by identity.
 */
package unnamed;

/** A request number. */
public final class RequestNumber {
    public final long value;

    public RequestNumber(long value) {
        this.value = value;
    }
}
