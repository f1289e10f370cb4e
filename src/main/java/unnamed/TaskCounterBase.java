package unnamed;

/**
 * The base of the task loops; it holds nothing of its own.
 */
public abstract class TaskCounterBase {
}
