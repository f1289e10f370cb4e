package unnamed;

/**
 * Maps a value to a future of the next value.
 */
public interface AsyncFunction {
    k10 apply(Object input);
}
