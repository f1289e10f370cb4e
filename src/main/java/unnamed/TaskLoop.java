package unnamed;

import java.util.concurrent.RejectedExecutionException;

/**
 * The task loop over TaskCounter: queued tasks run one at a time through runPending; shutdown
 * drops the tasks still queued and refuses new ones.
 */
public final class TaskLoop extends TaskCounter {
    public boolean stopped;

    public final void enqueue(Task task) {
        if (stopped) {
            throw new RejectedExecutionException("Task loop is shut down");
        }
        if (pending == null) {
            pending = new TaskDeque();
        }
        pending.addLast(task);
    }

    /** The number of queued tasks. */
    @Override
    public final long getCount() {
        return pending == null ? 0 : pending.size();
    }

    @Override
    public final void shutdown() {
        stopped = true;
        pending = null;
    }
}
