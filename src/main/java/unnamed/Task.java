package unnamed;

/**
 * A unit of work queued on a task loop.
 */
public interface Task extends Runnable {
}
