/*
 * Wraps an int session number for use as a hash key: ids with the same value are equal and hash to
 * that value.
 */
package unnamed;

public final class SessionId {
    public final int value;

    public SessionId(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionId && ((SessionId) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
