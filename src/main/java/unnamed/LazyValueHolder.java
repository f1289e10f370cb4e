/*
 * Keeps a state store and a factory, and yields a State from a LazyHolder built around a supplier
 * that refers back to this holder.
 */
package unnamed;

import java.util.Objects;

public final class LazyValueHolder {
    public final StateStore store;
    public final StateFactory factory;
    public final LazyHolder lazyValue;

    public LazyValueHolder(StateStore store, StateFactory factory) {
        // Only the factory is checked for null; the store is not checked.
        Objects.requireNonNull(factory);
        this.store = store;
        this.factory = factory;
        this.lazyValue = new LazyHolder(new LazyValueSupplier(this, 3));
    }

    public final State getState() {
        // A supplier that yields a value of another type fails here with a ClassCastException.
        return (State) this.lazyValue.getValue();
    }
}
