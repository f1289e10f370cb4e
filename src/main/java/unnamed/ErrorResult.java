package unnamed;

/**
 * What a StateListener callback is given; nothing reads a member of it.
 */
public interface ErrorResult {
}
