/*
 * Wraps Arrays.asList: set writes through to the array, while add and remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayHelpers {
    /** A fixed-size list backed by the array. */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
