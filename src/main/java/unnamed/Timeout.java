/*
 * An immutable duration, stored as given with no range check.
 */
package unnamed;

/** How long opening the camera may take, in milliseconds. */
public final class Timeout {
    public final long millis;

    public Timeout(long millis) {
        this.millis = millis;
    }
}
