package unnamed;

import java.util.Map;

/**
 * A method call from the Dart side (first: the method name, second: its arguments), or a pair of
 * values.
 */
public final class kh {
    public final Object first;
    public final Object second;

    public kh(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public kh(int capacity) {
        this(null, null);
    }

    /** Reads one named argument; the arguments must be a map, or absent. */
    public final Object argument(String key) {
        return second == null ? null : ((Map) second).get(key);
    }
}
