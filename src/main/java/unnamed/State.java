/*
 * Holds only the store it was built from; the reference never changes.
 */
package unnamed;

/** A state built from its store. */
public final class State {
    public final StateStore store;

    public State(StateStore store) {
        this.store = store;
    }
}
