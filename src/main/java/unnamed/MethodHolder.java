package unnamed;

import java.lang.reflect.Method;

/**
 * Holds up to three Method references. The no-argument constructor leaves all three null.
 */
public final class MethodHolder {

    public Method first;
    public Method second;
    public Method third;

    public MethodHolder() {
        this(null, null, null);
    }

    public MethodHolder(Method method, Method method2, Method method3) {
        this.first = method;
        this.second = method2;
        this.third = method3;
    }
}
