// Stand-in for the Flutter engine's native bridge (the engine is a host, not rebuilt): it records
// what the renderer tells the engine about its surface. getIsSoftwareRenderingEnabled reports the
// engine's start flag, kept in softwareRendering.
package io.flutter.embedding.engine;

import android.view.Surface;

public final class FlutterJNI {
    public boolean softwareRendering;
    public Surface surface;
    public int width;
    public int height;

    public FlutterJNI() {
    }

    public boolean getIsSoftwareRenderingEnabled() {
        return this.softwareRendering;
    }

    /**
     * This only keeps the surface, while Flutter's bridge hands it to the native engine to draw
     * into.
     */
    public void onSurfaceCreated(Surface surface) {
        this.surface = surface;
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onSurfaceDestroyed() {
        this.surface = null;
        this.width = 0;
        this.height = 0;
    }
}
