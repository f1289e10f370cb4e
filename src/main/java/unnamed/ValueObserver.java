/*
 * A single method, so an observer can be a lambda.
 */
package unnamed;

/** Told of each new value of what it observes. */
public interface ValueObserver {
    void onChanged(Object value);
}
