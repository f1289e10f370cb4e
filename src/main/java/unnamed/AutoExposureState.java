/*
 * SEARCHING while exposure is still adjusting, CONVERGED once it has settled.
 */
package unnamed;

/** A frame's auto-exposure state. */
public enum AutoExposureState {
    SEARCHING,
    CONVERGED
}
