package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Compat insets: a value wrapping the platform insets, so that a repeat can be recognised.
 */
public final class ao0 {
    public final WindowInsets insets;

    private ao0(WindowInsets insets) {
        this.insets = Objects.requireNonNull(insets);
    }

    // The view's root state is not kept: nothing reads it.
    public static ao0 fromInsets(WindowInsets insets, View view) {
        return new ao0(insets);
    }

    public final WindowInsets toWindowInsets() {
        return this.insets;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ao0 && this.insets.equals(((ao0) other).insets);
    }

    @Override
    public final int hashCode() {
        return this.insets.hashCode();
    }
}
