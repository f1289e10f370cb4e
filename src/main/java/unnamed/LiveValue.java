/*
 * A single-method source. Callers must handle a null current value.
 */
package unnamed;

/** A value source; current gives its ValueWrapper, or null when it has no value yet. */
public interface LiveValue {
    Object current();
}
