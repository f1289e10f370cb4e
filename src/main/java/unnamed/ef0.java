package unnamed;

/** Builds a state from a store. */
public interface ef0 {
    State create(kb store);
}
