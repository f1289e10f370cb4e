/*
 * Each input gets a FutureCombinerTask with its index, run on the given executor when that input
 * finishes. remaining starts at the input count. The completer is both the combined future and the
 * thing the tasks complete.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The list of the inputs' results, in input order; completer is the combined future. With
 * allMustSucceed unset, a failed or cancelled input leaves null in its slot.
 */
public final class CombinedFuture {
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;
    /** Dropped once the combined future is done. */
    public ArrayList values;
    public final CallbackCompleter completer = new CallbackCompleter();

    public CombinedFuture(List inputs, boolean allMustSucceed, Executor executor) {
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(inputs.size());
        this.values = new ArrayList(inputs.size());
        for (int i = 0; i < inputs.size(); i++) {
            // Prefilled with one null per input, so tasks can store by index in any order.
            values.add(null);
        }
        // On completion the results list is dropped, so the finished future does not keep the
        // inputs' values.
        completer.addListener(() -> values = null, Utils.defaultExecutor());
        if (inputs.isEmpty()) {
            // With no inputs no task would ever run, so the combined future completes here with an
            // empty list.
            completer.set(new ArrayList());
        }
        for (int i = 0; i < inputs.size(); i++) {
            ListenableFuture input = (ListenableFuture) inputs.get(i);
            input.addListener(new FutureCombinerTask(this, i, input), executor);
        }
    }

    public final boolean isDone() {
        return completer.isDone();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels only the combined future; the inputs are left running.
        return completer.cancel(mayInterruptIfRunning);
    }
}
