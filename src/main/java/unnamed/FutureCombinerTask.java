/*
 * Runs once per input future of a CombinedFuture. It stores that input's result at its index in
 * the shared values list. When the shared remaining counter reaches zero, it completes the
 * combined future with a copy of the list. A cancelled or failed input completes the combined
 * future early only when allMustSucceed is set; otherwise its slot keeps its earlier content. An
 * Error always fails the combined result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCombinerTask implements Runnable {
    public final int index;
    public final CombinedFuture parent;
    public final ListenableFuture future;

    public FutureCombinerTask(CombinedFuture parent, int index, ListenableFuture future) {
        this.parent = parent;
        this.index = index;
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CombinedFuture combinedFuture = this.parent;
        boolean allMustSucceed = combinedFuture.allMustSucceed;
        AtomicInteger remaining = combinedFuture.remaining;
        ArrayList values = combinedFuture.values;
        // Nothing is stored when the combined future is already done or its values list has been
        // cleared, and in that case the counter is not decremented.
        if (!combinedFuture.isDone() && values != null) {
            try {
                MiscUtils.checkState(this.future.isDone(), "Tried to set value from future which is not done");
                // Utils.getDone is called only after checkState confirms the input future has
                // finished.
                values.set(this.index, Utils.getDone(this.future));
            } catch (CancellationException ignored) {
                if (allMustSucceed) {
                    // A cancelled input cancels the combined future without interrupting it.
                    combinedFuture.cancel(false);
                }
            } catch (ExecutionException e) {
                if (allMustSucceed) {
                    // The cause of the ExecutionException, not the wrapper, becomes the combined
                    // failure.
                    combinedFuture.completer.setException(e.getCause());
                }
            } catch (RuntimeException e) {
                if (allMustSucceed) {
                    combinedFuture.completer.setException(e);
                }
            } catch (Error e) {
                // Errors fail the combined future regardless of allMustSucceed.
                combinedFuture.completer.setException(e);
            } finally {
                // The last finished dependency publishes the combined result.
                int left = remaining.decrementAndGet();
                MiscUtils.checkState(left >= 0, "Less than 0 remaining futures");
                if (left == 0) {
                    ArrayList currentValues = combinedFuture.values;
                    if (currentValues != null) {
                        // A fresh ArrayList is handed out so later changes to values don't reach
                        // the result. For example, with three inputs, the task that drops
                        // remaining from 1 to 0 publishes.
                        combinedFuture.completer.set(new ArrayList(currentValues));
                    } else {
                        // If values was cleared meanwhile, the combined future must already be
                        // done.
                        MiscUtils.checkState(combinedFuture.isDone(), null);
                    }
                }
            }
        } else {
            // This path is only accepted in all-must-succeed mode, where one failure may finish
            // the combined future before other tasks run.
            MiscUtils.checkState(allMustSucceed, "Future was done before all dependencies completed");
        }
    }
}
