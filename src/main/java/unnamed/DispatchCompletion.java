/*
 * Completes a batch's payload future with null when complete is called.
 */
package unnamed;

public final class DispatchCompletion {
    public final DispatchBatch batch;

    public DispatchCompletion(DispatchBatch batch) {
        this.batch = batch;
    }

    public final void complete() {
        batch.payload.set(null);
    }
}
