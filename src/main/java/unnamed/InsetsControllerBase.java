/*
 * Callers hold this base type, and each subclass decides how the boolean reaches the bars.
 */
package unnamed;

/**
 * Sets whether the system bars are drawn for a light background, as the API level allows.
 */
public abstract class InsetsControllerBase {
    public abstract void setLightNavigationBars(boolean isLight);

    public abstract void setLightStatusBars(boolean isLight);
}
