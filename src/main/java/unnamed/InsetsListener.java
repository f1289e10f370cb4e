/*
 * Turns platform WindowInsets into WindowInsetsCompat and passes them to the view callbacks,
 * returning whatever the callbacks produce. Before Android R it also applies compat insets to the
 * view on every call, and it keeps the previous insets in lastInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat lastInsets;
    public final View view;
    public final ViewCallbacks callbacks;

    public InsetsListener(View view, ViewCallbacks viewCallbacks) {
        this.view = view;
        this.callbacks = viewCallbacks;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.fromInsets(windowInsets, view);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            InsetsHelper.applyCompat(windowInsets, this.view);
            // Before R, unchanged insets skip updating lastInsets; either way the callbacks still
            // run.
            if (insetsCompat.equals(this.lastInsets)) {
                return this.callbacks.onApplyWindowInsets(view, insetsCompat).toWindowInsets();
            }
        }
        this.lastInsets = insetsCompat;
        return this.callbacks.onApplyWindowInsets(view, insetsCompat).toWindowInsets();
    }
}
