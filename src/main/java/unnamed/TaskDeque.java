package unnamed;

import java.util.ArrayDeque;

/**
 * The queue of tasks waiting to run, first in first out.
 */
public final class TaskDeque extends ArrayDeque<Task> {
}
