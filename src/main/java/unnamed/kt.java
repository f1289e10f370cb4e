package unnamed;

/**
 * Maps a value to a future of the next value.
 */
public interface kt {
    k10 apply(Object input);
}
