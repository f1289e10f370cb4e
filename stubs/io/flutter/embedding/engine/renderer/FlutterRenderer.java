// Stand-in for the Flutter engine's renderer (a host, not rebuilt): it starts and stops rendering to
// a surface through the engine bridge.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterRenderer {
    public final FlutterJNI flutterJNI;

    public FlutterRenderer(FlutterJNI jni) {
        this.flutterJNI = jni;
    }

    public void startRenderingToSurface(Surface surface) {
        stopRenderingToSurface();
        this.flutterJNI.onSurfaceCreated(surface);
    }

    /**
     * Unlike Flutter's renderer, this tells no UI display listener that Flutter stopped showing.
     */
    public void stopRenderingToSurface() {
        if (this.flutterJNI.surface != null) {
            this.flutterJNI.onSurfaceDestroyed();
        }
    }
}
