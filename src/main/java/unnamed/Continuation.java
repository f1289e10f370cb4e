/*
 * Interface through which a suspended call is resumed with its result.
 */
package unnamed;

/**
 * A continuation: what runs next once a suspended call has its result.
 */
public interface Continuation {
    void resumeWith(Object result);
}
