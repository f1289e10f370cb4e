package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerBase {
    public final WindowInsetsController controller;
    public final Window window;

    public InsetsControllerApi30(Window window) {
        WindowInsetsController controller = window.getInsetsController();
        this.controller = controller;
        this.window = window;
    }

    @Override
    public final void setLightNavigationBars(boolean isLight) {
        Window window = this.window;
        // Both the decor view's system-UI visibility bit and the insets controller's appearance
        // are updated, so the two stay in step.
        if (isLight) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsAppearance.setLightNavigationBars(this.controller);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                // -17 is the complement of 16, so only that bit is cleared and the other
                // visibility flags are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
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
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsAppearance.setLightStatusBars(this.controller);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                // -8193 is the complement of 8192, so only that bit is cleared.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
            }
            InsetsAppearance.clearLightStatusBars(this.controller);
        }
    }
}
