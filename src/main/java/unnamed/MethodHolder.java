/*
 * Holds up to three reflected Method references in mutable fields, all null when built with the
 * no-argument constructor.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodHolder {

    public Method first;
    public Method second;
    public Method third;

    public MethodHolder() {
        this(null, null, null);
    }

    public MethodHolder(Method first, Method second, Method third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
