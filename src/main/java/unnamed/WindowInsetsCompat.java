/*
 * An immutable wrapper around platform insets. Equality and hash code pass through to the wrapped
 * insets, so two dispatches of equal insets compare equal even when they are different objects.
 * toWindowInsets returns the same instance that was wrapped.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Compat insets: a value wrapping the platform insets, so that a repeat can be recognised.
 */
public final class WindowInsetsCompat {
    public final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        // requireNonNull throws NullPointerException for null insets, so equals and hashCode can
        // use insets without a null check.
        this.insets = Objects.requireNonNull(insets);
    }

    // The view's root state is not kept: nothing reads it.
    public static WindowInsetsCompat fromInsets(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public final WindowInsets toWindowInsets() {
        return this.insets;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && this.insets.equals(((WindowInsetsCompat) other).insets);
    }

    @Override
    public final int hashCode() {
        return this.insets.hashCode();
    }
}
