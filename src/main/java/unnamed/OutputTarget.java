/*
 * getSurface registers the close callback on the given executor as well as returning the surface.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A surface a processor draws into. Its close request reaches the callback on the executor; the
 * processor then closes it.
 */
public interface OutputTarget {
    Surface getSurface(Executor executor, DispatchCallback onCloseRequested);

    void close();
}
