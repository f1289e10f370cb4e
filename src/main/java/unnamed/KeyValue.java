/*
 * An immutable pair of two references. Either one may be null, since nothing here checks them.
 */
package unnamed;

/**
 * A pair of values; MapUtils reads first as the key and second as the value.
 */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
