/*
 * Tests for a substring, with optional case folding.
 */
package unnamed;

public final class StringHelpers {
    public static boolean contains(String s, String other, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.contains(other);
        }
        // Slides other along s one position at a time: an empty other matches at 0, and an other
        // longer than s never enters the loop, so the result is false.
        for (int i = 0; i + other.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, other, 0, other.length())) {
                return true;
            }
        }
        return false;
    }
}
