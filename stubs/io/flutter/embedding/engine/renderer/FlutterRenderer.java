// Stand-in for the Flutter engine's renderer (a host, not rebuilt), with the member names the
// project's code uses: a = the engine bridge, i(surface) = start rendering to a surface,
// j() = stop rendering to the surface.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterRenderer {
    public final FlutterJNI a;

    public FlutterRenderer(FlutterJNI jni) {
        this.a = jni;
    }

    public void i(Surface surface) {
        j();
        this.a.onSurfaceCreated(surface);
    }

    public void j() {
        if (this.a.surface != null) {
            this.a.onSurfaceDestroyed();
        }
    }
}
