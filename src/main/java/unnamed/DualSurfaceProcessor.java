/*
 * Runs a dedicated HandlerThread whose handler backs a GlThreadExecutor. Renderer init is queued
 * first, and input, output and release requests follow in order on that thread. onFrameAvailable
 * latches both input textures and draws only once both exist, stamping the frame with the
 * secondary texture's timestamp. Shutdown needs both a release request and an input count of zero.
 * It then closes every output, releases the renderer and quits the looper.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws the frames of two cameras (primary and secondary input surfaces) together into output
 * surfaces on its own GL thread; a secondary frame triggers the draw.
 */
public final class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler handler;
    public final GlThreadExecutor executor;
    public final DualGlRenderer renderer = new DualGlRenderer();
    public final Map outputSurfaces = new LinkedHashMap();
    /**
     * Read with releaseRequested in checkReadyToRelease; while it is above zero, a release request
     * waits.
     */
    public int inputSurfaceCount;
    public boolean releaseRequested;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualSurfaceProcessor() {
        HandlerThread glThread = new HandlerThread("Dual GL Thread");
        glThread.start();
        handler = new Handler(glThread.getLooper());
        executor = new GlThreadExecutor(handler);
        executor.execute(renderer::init);
    }

    public void onInputSurface(InputSurfaceRequest request) {
        executor.execute(new DispatchTask(12, this, request));
    }

    public void onOutputSurface(OutputTarget output) {
        executor.execute(new DispatchTask(13, this, output));
    }

    public void release() {
        executor.execute(() -> {
            releaseRequested = true;
            checkReadyToRelease();
        });
    }

    public void checkReadyToRelease() {
        if (releaseRequested && inputSurfaceCount == 0) {
            for (Object output : outputSurfaces.keySet()) {
                ((OutputTarget) output).close();
            }
            outputSurfaces.clear();
            renderer.release();
            // quitSafely lets already-queued messages run first. Later posts are refused, and
            // GlThreadExecutor turns each refusal into a RejectedExecutionException.
            handler.getLooper().quitSafely();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Frames that arrive after release, or before both input textures are set, are skipped
        // without latching either texture.
        if (releaseRequested || primaryTexture == null || secondaryTexture == null) {
            return;
        }
        // Both textures are latched whichever one signalled, so the draw always pairs the newest
        // frame of each camera.
        primaryTexture.updateTexImage();
        secondaryTexture.updateTexImage();
        renderer.drawFrame(secondaryTexture.getTimestamp());
    }
}
