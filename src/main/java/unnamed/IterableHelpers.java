/*
 * Gives a size hint without walking the iterable: a three-item list gives 3, and anything that is
 * not a collection gives 10.
 */
package unnamed;

import java.util.Collection;

public final class IterableHelpers {
    /** The size of a collection, else 10 as a guess for other iterables. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
