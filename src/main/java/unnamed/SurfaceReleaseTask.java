/*
 * Runs when an input surface request completes. It detaches the request's transformation listener
 * and the texture's frame listener, then releases the texture and the surface. Last, it lowers the
 * processor's input surface count and asks the processor to check whether it can finish releasing.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** When an input surface request ends: its texture and surface are freed together. */
public final class SurfaceReleaseTask implements Consumer {
    public final GlSurfaceProcessor processor;
    public final InputSurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseTask(GlSurfaceProcessor processor, InputSurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        request.clearTransformationInfoListener();
        // The frame listener is cleared before the texture is released, so no frame callback is
        // set on a texture that has been freed.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The count drops before the check, so the check already sees this surface as gone.
        processor.inputSurfaceCount--;
        processor.checkReadyToRelease();
    }
}
