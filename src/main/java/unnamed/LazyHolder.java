/*
 * Holds a supplier until the first getValue, then the value it produced. A null initializer marks
 * the value as computed.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Computes its value once, on first use.
 */
public final class LazyHolder {
    public Supplier initializer;
    public Object value;

    public LazyHolder(Supplier initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (initializer != null) {
            // If the initializer throws, it stays set and the next getValue tries again. A null
            // result still counts as computed. The instance lock keeps the supplier from running
            // twice at once.
            value = initializer.get();
            initializer = null;
        }
        return value;
    }

    public final synchronized boolean isInitialized() {
        return initializer == null;
    }
}
