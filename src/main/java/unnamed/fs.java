package unnamed;

/** A frame number. */
public final class fs {
    public final long value;

    public fs(long value) {
        this.value = value;
    }
}
