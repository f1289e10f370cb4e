/*
 * One TextureView listener serving two kinds of target, picked by mode, with target cast again on
 * each callback. For the Flutter target it tracks surfaceAvailable and, while a renderer is
 * attached and not paused, connects, resizes or detaches the renderer's surface. For the
 * TextureViewImpl it stores the current SurfaceTexture and, while a release future is pending,
 * invalidates the current request instead of providing a new surface. It also puts off destruction
 * until that future completes and fires a one-shot completer on each frame update.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.Objects;
import java.util.concurrent.Executor;

// Mode 0 serves a FlutterTextureTarget, any other mode a TextureViewImpl.
public final class SurfaceTextureListenerAdapter implements TextureView.SurfaceTextureListener {
    public final int mode;
    /**
     * A target of the wrong type for mode throws ClassCastException on the first callback.
     */
    public final Object target;

    public SurfaceTextureListenerAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onTextureChanged(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.mode) {
            case 0:
                FlutterTextureTarget renderTarget = (FlutterTextureTarget) this.target;
                // Availability is recorded even when the target cannot connect now, with no
                // renderer or while paused.
                renderTarget.surfaceAvailable = true;
                if (renderTarget.renderer != null && !renderTarget.paused) {
                    renderTarget.connectSurfaceToRenderer();
                    break;
                }
                break;
            default:
                Logger.d("TextureViewImpl", "SurfaceTexture available. Size: " + width + "x" + height);
                TextureViewImpl textureViewImpl = (TextureViewImpl) this.target;
                textureViewImpl.surfaceTexture = surfaceTexture;
                // While a release future is pending, the current request's surface is invalidated
                // rather than a new surface being provided.
                if (textureViewImpl.releaseFuture != null) {
                    // A null request throws before it is logged.
                    Objects.requireNonNull(textureViewImpl.surfaceRequest);
                    Logger.d("TextureViewImpl", "Surface invalidated " + textureViewImpl.surfaceRequest);
                    textureViewImpl.surfaceRequest.surfaceHandle.invalidate();
                    break;
                } else {
                    textureViewImpl.provideSurface();
                    break;
                }
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the SurfaceTexture itself; returning false keeps
        // it alive for the caller to release.
        boolean released = true;
        switch (this.mode) {
            case 0:
                FlutterTextureTarget renderTarget = (FlutterTextureTarget) this.target;
                renderTarget.surfaceAvailable = false;
                FlutterRenderer renderer = renderTarget.renderer;
                if (renderer != null && !renderTarget.paused) {
                    if (renderer == null) {
                        Logger.e("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
                        return false;
                    }
                    // Rendering stops before the Surface is released, so the renderer never draws
                    // into a released Surface.
                    renderer.stopRenderingToSurface();
                    Surface surface = renderTarget.surface;
                    if (surface != null) {
                        surface.release();
                        renderTarget.surface = null;
                    }
                }
                // The surface is released even when the renderer was absent or paused, and setting
                // it to null makes a second release a no-op.
                Surface surface = renderTarget.surface;
                if (surface != null) {
                    surface.release();
                    renderTarget.surface = null;
                }
                return released;
            default:
                TextureViewImpl textureViewImpl = (TextureViewImpl) this.target;
                textureViewImpl.surfaceTexture = null;
                ListenableFuture releaseFuture = textureViewImpl.releaseFuture;
                // Destruction waits for the release future: onReleased, which holds this adapter
                // and the texture, runs on the view context's executor once the future completes,
                // and detachedTexture keeps the texture until then.
                if (releaseFuture != null) {
                    CallbackRunnable onReleased = new CallbackRunnable(15, this, surfaceTexture);
                    Executor executor = ContextExecutors.executorFor(textureViewImpl.view.getContext());
                    releaseFuture.addListener(new FutureListener(0, releaseFuture, onReleased), executor);
                    textureViewImpl.detachedTexture = surfaceTexture;
                    return false;
                } else {
                    Logger.d("TextureViewImpl", "SurfaceTexture about to be destroyed");
                    return released;
                }
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.mode) {
            case 0:
                FlutterTextureTarget renderTarget = (FlutterTextureTarget) this.target;
                FlutterRenderer renderer = renderTarget.renderer;
                // Only a live renderer that is not paused is told the new size; otherwise the
                // change is dropped.
                if (renderer != null && !renderTarget.paused) {
                    if (renderer != null) {
                        renderer.flutterJNI.onSurfaceChanged(width, height);
                    } else {
                        Logger.e("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
                    }
                    break;
                }
                break;
            default:
                Logger.d("TextureViewImpl", "SurfaceTexture size changed: " + width + "x" + height);
                break;
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        switch (this.mode) {
            case 0:
                // Frame updates are ignored for the Flutter target.
                break;
            default:
                TextureViewImpl textureViewImpl = (TextureViewImpl) this.target;
                // getAndSet(null) takes the completer atomically, so each completer fires at most
                // once, on the first update after it was set.
                CallbackCompleter completer = (CallbackCompleter) textureViewImpl.updateCompleter.getAndSet(null);
                if (completer != null) {
                    completer.set(null);
                    break;
                }
                break;
        }
    }
}
