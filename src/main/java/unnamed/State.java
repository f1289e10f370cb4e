package unnamed;

/** A state built from its store. */
public final class State {
    public final kb store;

    public State(kb store) {
        this.store = store;
    }
}
