/*
 * Serves as the success and failure callback of a surface's release future; the kind passed to the
 * constructor is not stored.
 */
package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Kind 15, the only one: when the surface made from a destroyed texture is released, the texture
 * (argument) is released too and no longer kept by the adapter's (receiver's) TextureViewImpl.
 */
public final class CallbackRunnable {
    public final Object receiver;
    public final Object argument;

    public CallbackRunnable(int kind, Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    public void onSuccess(Object result) {
        Logger.d("TextureViewImpl", "Releasing the detached SurfaceTexture");
        ((SurfaceTexture) argument).release();
        TextureViewImpl impl = (TextureViewImpl) ((SurfaceTextureListenerAdapter) receiver).target;
        // The field is cleared only if it still holds this same texture; a newer detached texture
        // is left alone.
        if (impl.detachedTexture == argument) {
            impl.detachedTexture = null;
        }
    }

    public void onFailure(Throwable t) {
        // A failed release is not swallowed: it throws on whatever thread delivers the callback.
        throw new IllegalStateException("The preview surface was not released cleanly", t);
    }
}
