/*
 * One method that turns a store into a state, so callers can choose how states are made.
 */
package unnamed;

/** Builds a state from a store. */
public interface StateFactory {
    State create(StateStore store);
}
