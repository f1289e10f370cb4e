/*
 * Builds a CameraXSession from a context, process environment, camera mode, optional timeout,
 * retry policy and callback, and hands every session it creates the factory's own sessionPool
 * list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CameraXFactory {

    /**
     * Passed by reference to each session this factory creates, so all of them share one list.
     */
    public final List sessionPool = new ArrayList(10);

    public final CameraXSession createInstance(Context context, ProcessEnv processEnv, CameraMode cameraMode, long timeoutValue, RetryPolicy retryPolicy, CameraCallback cameraCallback) throws CameraXException {
        // A null context fails here, before any holder or session is built.
        Objects.requireNonNull(context);
        // -1 : pas de délai
        Timeout timeout = timeoutValue == -1L ? null : new Timeout(timeoutValue);
        LazyHolder lazy = new LazyHolder(new SessionProvider(this, context, processEnv, timeout));
        // A null policy is replaced by one built from a fresh ConfigBuilder's options, so the
        // session is never given a null policy.
        if (retryPolicy == null) {
            ConfigBuilder builder = new ConfigBuilder(1);
            retryPolicy = new RetryPolicy(OptionsBuilder.from(builder.options));
        }
        return new CameraXSession(lazy, context, processEnv, this.sessionPool, cameraMode,
                cameraCallback, retryPolicy);
    }
}
