/*
 * Gets the view and its insets in compat form; returning the given insets unchanged passes them
 * through.
 */
package unnamed;

import android.view.View;

/**
 * The app's handler of a view's insets; what it returns is what the view dispatch returns.
 */
public interface ViewCallbacks {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
