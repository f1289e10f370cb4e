/*
 * A TextureView that holds a FlutterRenderer and the Surface it renders into; its constructor
 * installs a SurfaceTextureListenerAdapter of kind 0 on itself. connectSurfaceToRenderer wraps the
 * current SurfaceTexture in a new Surface and hands it to the renderer. renderer starts null and
 * must be assigned first.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * A TextureView that the renderer draws into; its own listener connects the renderer when the
 * texture becomes available and disconnects it when the texture goes.
 */
public final class FlutterTextureTarget extends TextureView {
    public boolean surfaceAvailable;
    public FlutterRenderer renderer;
    public boolean paused;
    public Surface surface;

    public FlutterTextureTarget(Context context) {
        super(context);
        setSurfaceTextureListener(new SurfaceTextureListenerAdapter(this, 0));
    }

    // Replaces any earlier surface with one on the current texture and renders to it.
    public final void connectSurfaceToRenderer() {
        SurfaceTexture texture = getSurfaceTexture();
        // A missing renderer or texture only logs and returns, leaving any existing surface in
        // place.
        if (this.renderer == null || texture == null) {
            Logger.e("connectSurfaceToRenderer() needs a renderer and a surface texture.");
            return;
        }
        if (this.surface != null) {
            // The previous Surface is released before the field is overwritten, so it is not left
            // unreleased.
            this.surface.release();
        }
        this.surface = new Surface(texture);
        this.renderer.startRenderingToSurface(this.surface);
    }
}
