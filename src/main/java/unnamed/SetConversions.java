/*
 * Collects any iterable into an insertion-ordered set, so repeats are dropped and each element
 * keeps the place it first appeared.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetConversions {
    /** The distinct elements, in their first order. */
    public static Set toSet(Iterable iterable) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : iterable) {
            set.add(element);
        }
        return set;
    }
}
