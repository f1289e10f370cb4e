/*
 * A Supplier that builds a LazyValueHolder's state by calling its factory with its store.
 */
package unnamed;

import java.util.function.Supplier;

/** Kind 3: the state of a LazyValueHolder, built by its factory from its store. */
public final class LazyValueSupplier implements Supplier {
    public final Object receiver;
    public final int kind;

    public LazyValueSupplier(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object get() {
        LazyValueHolder holder = (LazyValueHolder) receiver;
        // receiver must be a LazyValueHolder whatever kind is, or a ClassCastException is thrown.
        // Every get calls the factory again.
        return holder.factory.create(holder.store);
    }
}
