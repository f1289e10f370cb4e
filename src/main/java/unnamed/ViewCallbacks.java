package unnamed;

import android.view.View;

/**
 * The app's handler of a view's insets; what it returns is what the view dispatch returns.
 */
public interface ViewCallbacks {
    ao0 onApplyWindowInsets(View view, ao0 insets);
}
