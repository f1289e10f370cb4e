/*
 * Forwards a view's insets to an insets listener kept in the view's plain tag.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsHelper {
    /**
     * Below API 30 inset animations are emulated: a listener kept as the view's tag hears every
     * dispatch of the view's insets.
     */
    public static void applyCompat(WindowInsets insets, View view) {
        Object callback = view.getTag();
        // Any other tag, or no tag at all, makes the call do nothing.
        if (callback instanceof View.OnApplyWindowInsetsListener) {
            ((View.OnApplyWindowInsetsListener) callback).onApplyWindowInsets(view, insets);
        }
    }
}
