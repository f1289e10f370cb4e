/*
 * Reference counter that packs two counts into one long and calls shutdown when a release leaves
 * it at zero or below after some retain(false). It also drains a deque of pending tasks, one task
 * per call.
 */
package unnamed;

public abstract class TaskCounter extends TaskCounterBase {
    public static final int INITIAL = 0;

    public long packedCount;
    public boolean shared;
    public TaskDeque pending;

    public abstract long getCount();

    public abstract void shutdown();

    // A true flag counts in the upper 32 bits, a false one in the lower 32 bits.
    public final void release(boolean unconfined) {
        packedCount -= (unconfined ? (1L << 32) : 1L);

        // Shutdown needs retain(false) to have happened at least once; the test covers the whole
        // long, so any upper-half count keeps it above zero.
        if (packedCount <= 0 && shared) {
            shutdown();
        }
    }

    public final void retain(boolean unconfined) {
        packedCount += (unconfined ? (1L << 32) : 1L);
        if (!unconfined) {
            shared = true;
        }
    }

    public final boolean runPending() {
        TaskDeque pending = this.pending;
        if (pending == null) {
            return false;
        }
        // Runs at most one task per call and returns false when there is no deque or it is empty.
        Task task = pending.isEmpty() ? null : pending.removeFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
