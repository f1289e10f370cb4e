package unnamed;

/** A request number. */
public final class t90 {
    public final long value;

    public t90(long value) {
        this.value = value;
    }
}
