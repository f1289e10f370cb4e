package unnamed;

/** The store a state is built from (LazyValueHolder). */
public interface StateStore {
}
