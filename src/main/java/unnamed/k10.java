package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future whose listeners run on their executor once it is done, at once if it already is.
 */
public interface k10 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
