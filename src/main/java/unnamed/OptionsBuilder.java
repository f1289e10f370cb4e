/*
 * Wraps a map of options that insert and get work on directly.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A bag of use-case options keyed by the option constants; from() makes a read-only copy. */
public final class OptionsBuilder {
    public final Map values;

    public OptionsBuilder() {
        this(new HashMap());
    }

    private OptionsBuilder(Map values) {
        this.values = values;
    }

    public void insert(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }

    /**
     * Copies the entries first, so later inserts into config do not show in the copy. insert on
     * the copy throws UnsupportedOperationException. The copy is shallow: the values themselves
     * are shared.
     */
    public static OptionsBuilder from(OptionsBuilder config) {
        return new OptionsBuilder(Collections.unmodifiableMap(new HashMap(config.values)));
    }
}
