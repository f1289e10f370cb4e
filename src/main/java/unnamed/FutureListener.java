/*
 * A Runnable to run after its future completes. It reads the value without waiting and routes it
 * to onSuccess, or routes the failure to onFailure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Kind 0, the only one: once the future is done, hands its value to the callback's onSuccess, or
 * its failure to onFailure.
 */
public final class FutureListener implements Runnable {
    public final Future future;
    public final CallbackRunnable callback;

    public FutureListener(int kind, Object future, Object callback) {
        this.future = (Future) future;
        this.callback = (CallbackRunnable) callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Utils.getDone(future);
        } catch (ExecutionException e) {
            // ExecutionException is unwrapped, so the callback sees the future's own failure
            // rather than the wrapper.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            // Any other RuntimeException or Error thrown while reading is passed on unchanged.
            callback.onFailure(e);
            return;
        }
        // onSuccess runs outside the try, so an exception it throws is not reported to onFailure.
        callback.onSuccess(value);
    }
}
