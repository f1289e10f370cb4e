/*
 * Runs when a dual processor's input surface request completes. It detaches the frame listener and
 * releases the texture and the surface. It then empties whichever processor slot still points at
 * this texture, lowers the input surface count and asks the processor to check whether it can
 * finish releasing.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** When a dual processor's input surface request ends: its texture and surface are freed together. */
public final class TextureReleaseTask implements Consumer {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseTask(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Only a slot that still holds this texture is cleared; if a slot already holds a
        // different texture, that slot is left alone.
        if (processor.primaryTexture == texture) {
            processor.primaryTexture = null;
        } else if (processor.secondaryTexture == texture) {
            processor.secondaryTexture = null;
        }
        // The slot and the count change before the check, so the check sees this texture as gone.
        processor.inputSurfaceCount--;
        processor.checkReadyToRelease();
    }
}
