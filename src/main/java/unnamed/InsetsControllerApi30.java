/*
 * Switches light status-bar and navigation-bar appearance for a window by writing both the legacy
 * decor-view system UI visibility flags and the WindowInsetsController appearance through
 * InsetsAppearance. Each setter sets one flag bit with OR or clears it with AND-NOT, leaving all
 * other visibility bits as they were, and then updates the controller so both mechanisms agree.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerBase {
    public final WindowInsetsController controller;
    public final Window window;

    public InsetsControllerApi30(Window window) {
        // The controller is fetched once here, through the API 30 Window method, and reused by
        // every setter.
        this.controller = window.getInsetsController();
        this.window = window;
    }

    @Override
    public final void setLightNavigationBars(boolean isLight) {
        Window window = this.window;
        if (isLight) {
            if (window != null) {
                View decorView = window.getDecorView();
                // OR adds only the light-navigation bit, asking for dark navigation icons and
                // keeping the other flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            // The controller is updated after the legacy flag, so both describe the same
            // appearance.
            InsetsAppearance.setLightNavigationBars(this.controller);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                // Only that bit is cleared, and the other visibility flags are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            InsetsAppearance.clearLightNavigationBars(this.controller);
        }
    }

    @Override
    public final void setLightStatusBars(boolean isLight) {
        Window window = this.window;
        if (isLight) {
            if (window != null) {
                View decorView = window.getDecorView();
                // OR adds only the light-status bit and keeps the other visibility flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            InsetsAppearance.setLightStatusBars(this.controller);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                // Only that bit is cleared.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // The controller is cleared to match the legacy flag above.
            InsetsAppearance.clearLightStatusBars(this.controller);
        }
    }
}
