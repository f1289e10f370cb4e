/*
 * Wraps a frame number as an immutable long.
 */
package unnamed;

/** A frame number. */
public final class FrameNumber {
    public final long value;

    public FrameNumber(long value) {
        this.value = value;
    }
}
