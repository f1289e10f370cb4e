/*
 * METERING while white balance is still measured, CONVERGED once it has settled.
 */
package unnamed;

/** A frame's auto white balance state. */
public enum AutoWhiteBalanceState {
    METERING,
    CONVERGED
}
