/*
 * Runs a dedicated HandlerThread whose handler backs a GlThreadExecutor, so renderer init, input,
 * output and release tasks run in post order on one thread. Each available frame is latched and
 * drawn with its timestamp until release is asked. Shutdown needs both releaseRequested and no
 * input surfaces. It closes the outputs, releases the renderer and quits the looper.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws camera frames from an input surface into output surfaces, all on its own GL thread. It
 * ends once release is asked and no input surface is left.
 */
public final class GlSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler handler;
    public final GlThreadExecutor executor;
    public final GlRenderer renderer = new GlRenderer();
    /**
     * LinkedHashMap keeps outputs in insertion order, so shutdown closes them in the order they
     * were added; DispatchCallback also removes entries from it.
     */
    public final Map outputSurfaces = new LinkedHashMap();
    public int inputSurfaceCount;
    public boolean releaseRequested;

    public GlSurfaceProcessor() {
        HandlerThread glThread = new HandlerThread("GL Thread");
        glThread.start();
        handler = new Handler(glThread.getLooper());
        executor = new GlThreadExecutor(handler);
        // Queued first, so every request below finds the renderer ready on this thread.
        executor.execute(renderer::init);
    }

    public void onInputSurface(InputSurfaceRequest request) {
        executor.execute(new DispatchTask(10, this, request));
    }

    public void onOutputSurface(OutputTarget output) {
        executor.execute(new DispatchTask(9, this, output));
    }

    public void release() {
        executor.execute(() -> {
            releaseRequested = true;
            checkReadyToRelease();
        });
    }

    /**
     * Both conditions must hold; while an input remains, the call does nothing and shutdown waits
     * for a later call.
     */
    public void checkReadyToRelease() {
        if (releaseRequested && inputSurfaceCount == 0) {
            for (Object output : outputSurfaces.keySet()) {
                ((OutputTarget) output).close();
            }
            outputSurfaces.clear();
            renderer.release();
            // After quitSafely, later posts through executor throw RejectedExecutionException.
            handler.getLooper().quitSafely();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (releaseRequested) {
            return;
        }
        // updateTexImage latches the newest frame so that getTimestamp returns that frame's time,
        // which is what drawFrame receives.
        surfaceTexture.updateTexImage();
        renderer.drawFrame(surfaceTexture.getTimestamp());
    }
}
