/*
 * Turns a rotation in degrees into quarter turns.
 */
package unnamed;

public final class RotationUtils {
    /** Degrees clockwise to quarter turns, 0 to 3 (e.g. 270 and -90 give 3). */
    public static int convert(int degrees) {
        // Math.round snaps to the nearest quarter turn, so 45 gives 1, and floorMod keeps negative
        // values in range.
        return Math.floorMod(Math.round(degrees / 90f), 4);
    }
}
