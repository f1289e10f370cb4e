/*
 * Carries a call's name and its raw arguments; argument looks up one key when the arguments are a
 * map.
 */
package unnamed;

import java.util.Map;

/**
 * A method call from the Dart side: the method's name and its arguments.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** Reads one named argument; the arguments must be a map, or absent. */
    public final Object argument(String key) {
        // Arguments that are not a map throw a ClassCastException, and a missing key gives null.
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
