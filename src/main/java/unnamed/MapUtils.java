/*
 * Builds maps that keep insertion order from KeyValue pairs, sized ahead of time so the map need
 * not grow while it fills.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    /** A map of the pairs in their order; a later pair with the same key wins. */
    public static Map mapOf(KeyValue... pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The capacity a hash map needs to hold that many entries without growing. */
    public static int mapCapacity(int expected) {
        if (expected < 0) {
            return expected;
        }
        // Tiny counts get one spare slot: 0 gives 1 and 2 gives 3.
        if (expected < 3) {
            return expected + 1;
        }
        if (expected < (1 << 30)) {
            // Divides by the default load factor of 0.75 and adds one: 3 gives 5, and 12 gives 17.
            return (int) ((expected / 0.75f) + 1.0f);
        }
        // Counts of 2^30 and above get the largest int.
        return Integer.MAX_VALUE;
    }
}
