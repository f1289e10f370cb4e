/*
 * Static helpers that turn the light appearance of the status bars or navigation bars on or off
 * through a WindowInsetsController, available from API 30.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class InsetsAppearance {
    public static void setLightStatusBars(WindowInsetsController controller) {
        // The first argument is the new value and the second is the mask, so only the
        // light-status-bar bit changes and other appearance bits stay as they are.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // Zero under the same mask clears just that bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
