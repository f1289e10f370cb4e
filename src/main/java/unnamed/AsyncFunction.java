/*
 * Lets a chain continue with a step that returns another future instead of a value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Maps a value to a future of the next value.
 */
public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
