/*
 * Answers surface requests with a Surface built on the view's SurfaceTexture. provideSurface runs
 * whenever a request or a texture arrives, and again each time a provided surface is released. It
 * acts only when both are present and no earlier surface is still out. At most one surface is out
 * at a time, and releaseFuture marks it; its release clears the state, and the next request is
 * then served.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shows the preview in a TextureView: a surface request is answered with a Surface made from the
 * view's SurfaceTexture as soon as both are there (SurfaceTextureListenerAdapter mode 1 reports
 * the texture).
 */
public final class TextureViewImpl implements SurfaceRequestHandler {
    public final TextureView view;
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture detachedTexture;
    public InputSurfaceRequest surfaceRequest;
    /** Done when the camera side has released the provided surface. */
    public ListenableFuture releaseFuture;
    /** Completed by the next frame drawn into the texture. */
    public final AtomicReference updateCompleter = new AtomicReference();

    public TextureViewImpl(FrameLayout parent) {
        view = new TextureView(parent.getContext());
        // The mode-1 adapter passes the view's texture events to this instance; the view is added
        // to the parent at construction.
        view.setSurfaceTextureListener(new SurfaceTextureListenerAdapter(this, 1));
        parent.addView(view);
    }

    @Override
    public void onSurfaceRequested(InputSurfaceRequest request) {
        surfaceRequest = request;
        provideSurface();
    }

    public void provideSurface() {
        InputSurfaceRequest request = surfaceRequest;
        SurfaceTexture texture = surfaceTexture;
        // Whichever comes second, the request or the texture, triggers the provide; a pending
        // releaseFuture makes a newer request wait for the current surface's release.
        if (request == null || texture == null || releaseFuture != null) {
            return;
        }
        // The texture's buffer size is matched to the requested resolution before the Surface is
        // made from it.
        texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        Surface surface = new Surface(texture);
        // The future completes with whatever the request passes to its release callback, once the
        // camera side gives the surface back.
        ListenableFuture future = FutureUtils.futureOf(completer -> {
            request.provideSurface(surface, Utils.defaultExecutor(), released -> completer.set(released));
            return "provideSurface " + request;
        });
        // Set before the listener is added, so a provideSurface call made while this surface is
        // out returns at the guard.
        releaseFuture = future;
        future.addListener(() -> {
            Logger.d("TextureViewImpl", "Preview surface released");
            surface.release();
            // Cleared only if it still belongs to this surface, so a newer future set in the
            // meantime is kept.
            if (releaseFuture == future) {
                releaseFuture = null;
            }
            // Likewise for the request: a newer one that arrived meanwhile stays for the
            // provideSurface call below.
            if (surfaceRequest == request) {
                surfaceRequest = null;
            }
            // A request that came while this surface was in use gets its surface now.
            provideSurface();
        }, ContextExecutors.executorFor(view.getContext()));
        // A fresh completer replaces any earlier one, so each new surface logs that it is
        // streaming when its first frame completes it.
        CallbackCompleter firstFrame = new CallbackCompleter();
        firstFrame.addListener(() -> Logger.d("TextureViewImpl", "Preview streaming"), Utils.defaultExecutor());
        updateCompleter.set(firstFrame);
    }
}
