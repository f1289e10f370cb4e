/*
 * Wraps a MethodResult so that every answer is posted to the main looper's handler and reaches the
 * delegate there. An answer is posted even when it comes from the main thread, so it always runs
 * later and never inside the calling method.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Answers a method call (delegate) on the main thread, whichever thread the answer comes from. */
public final class MainThreadResult extends MethodResult {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadResult(MethodResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(Object result) {
        // success is posted as a DispatchTask of kind 14 that carries this wrapper and the result.
        handler.post(new DispatchTask(14, this, result));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> ((MethodResult) delegate).error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(((MethodResult) delegate)::notImplemented);
    }
}
