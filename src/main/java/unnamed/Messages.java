/*
 * Appends a and then b to the given builder and returns all of the builder's text, including
 * anything already in it.
 */
package unnamed;

public final class Messages {
    public static String build(String a, String b, StringBuilder sb) {
        return sb.append(a).append(b).toString();
    }
}
