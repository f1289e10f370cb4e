/*
 * A FrameLayout that owns a TextureViewImpl and returns it as the surface provider. While attached
 * to a window it keeps a display listener registered on the main looper. The listener is removed
 * on detach so it does not outlive the view.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * The camera preview view: a TextureViewImpl inside; while attached, it redraws when its display
 * changes (DisplayChangeListener kind 1).
 */
public final class DisplayHolder extends FrameLayout {
    public final TextureViewImpl implementation;
    public final DisplayChangeListener displayListener = new DisplayChangeListener(this, 1);

    public DisplayHolder(Context context) {
        super(context);
        // The implementation field is still null while TextureViewImpl's constructor runs with
        // this.
        implementation = new TextureViewImpl(this);
    }

    public SurfaceRequestHandler getSurfaceProvider() {
        return implementation;
    }

    /** Redraws the preview, e.g. after the display turned. */
    public void refresh() {
        implementation.view.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow keeps the two calls paired,
        // one registration per attach.
        getContext().getSystemService(DisplayManager.class).registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().getSystemService(DisplayManager.class).unregisterDisplayListener(displayListener);
        super.onDetachedFromWindow();
    }
}
