package unnamed;

public final class EqualityUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A trace section name, cut to the 127 characters that android.os.Trace takes. */
    public static String traceSection(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
