package unnamed;

/**
 * A continuation: what runs next once a suspended call has its result.
 */
public interface fi {
    void resumeWith(Object result);
}
