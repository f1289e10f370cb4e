/*
 * An immutable box; a wrapper holding null is a different thing from no wrapper at all.
 */
package unnamed;

/** A value as a source holds it, so that null can be a value too. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
