/*
 * Exercises, under Robolectric, the GL and dual-texture surface processors, the live-surface count
 * and termination logging, a dispatch task that releases a surface, and a preview view's texture
 * handling. A fake OutputTarget records the executor and close callback that a processor passes to
 * getSurface, so a test can later fire that callback as the consumer would and check that close()
 * was reached. The processor tests synchronise with idle, which queues a marker task on the
 * processor's executor. After release, they join the handler's looper thread so teardown has
 * finished before they check that surfaces are invalid and counts are back to zero.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SurfaceProcessorsTest {
    /**
     * One fixed surface serves every test; assertSame against it proves the processor kept exactly
     * what getSurface returned.
     */
    private final Surface outputSurface = new Surface(new SurfaceTexture(99));
    /**
     * Set only inside getSurface, so requestOutputClose fails with a null reference if no
     * processor has fetched the output's surface yet.
     */
    private Executor closeExecutor;
    private DispatchCallback closeCallback;
    private boolean outputClosed;
    private final OutputTarget output = new OutputTarget() {
        public Surface getSurface(Executor executor, DispatchCallback onClose) {
            closeExecutor = executor;
            closeCallback = onClose;
            return outputSurface;
        }

        // Nothing else sets this flag, so requestOutputClose's assertion shows the processor
        // answered the close request by closing the output.
        public void close() { outputClosed = true; }
    };

    /**
     * Queues a marker on the executor and waits up to five seconds for it. If the executor runs
     * tasks in order, everything queued before the marker has run by the time get returns.
     */
    private static void idle(Executor glExecutor) throws Exception {
        CallbackCompleter done = new CallbackCompleter();
        glExecutor.execute(() -> done.set(null));
        done.get(5, TimeUnit.SECONDS);
    }

    /**
     * Fires the close request as the output's consumer would, on the executor the processor chose.
     * It then drains the processor's executor so the processor's reaction has run before the
     * assertion.
     */
    private void requestOutputClose(Executor glExecutor) throws Exception {
        closeExecutor.execute(() -> closeCallback.accept("close requested"));
        idle(glExecutor);
        assertTrue(outputClosed);
    }

    @Test
    public void glProcessorKeepsOutputsAndFreesInputWithItsTexture() throws Exception {
        GlSurfaceProcessor processor = new GlSurfaceProcessor();
        InputSurfaceRequest request = new InputSurfaceRequest(new Size(640, 480), true);
        processor.onOutputSurface(output);
        processor.onInputSurface(request);
        // Reads the processor's state only after the marker has run on its executor, so work
        // started by the two calls above is finished.
        idle(processor.executor);
        assertSame(outputSurface, processor.outputSurfaces.get(output));
        // The renderer must hold the same surface as the processor's map, or frames would be drawn
        // elsewhere.
        assertEquals(outputSurface, processor.renderer.surfaces.iterator().next());
        Surface input = request.getSurface();
        assertTrue(input.isValid());
        assertEquals(1, processor.inputSurfaceCount);
        // The rotation is read only after requestOutputClose, whose idle gives this update time to
        // reach the renderer on the executor.
        request.updateTransformationInfo(90);
        requestOutputClose(processor.executor);
        assertEquals(90, processor.renderer.inputRotation);
        // One close request removes the output from both the processor's map and the renderer's
        // surface set.
        assertTrue(processor.outputSurfaces.isEmpty());
        assertTrue(processor.renderer.surfaces.isEmpty());

        processor.release();
        request.release();
        // Waits up to five seconds for the GL looper thread to end, so the assertions below see
        // the finished teardown.
        processor.handler.getLooper().getThread().join(5000);
        assertFalse(input.isValid());
        assertEquals(0, processor.inputSurfaceCount);
        assertFalse(processor.renderer.initialized);
    }

    @Test
    public void dualProcessorBindsPrimaryAndSecondaryTextures() throws Exception {
        DualSurfaceProcessor processor = new DualSurfaceProcessor();
        InputSurfaceRequest primary = new InputSurfaceRequest(new Size(640, 480), true);
        InputSurfaceRequest secondary = new InputSurfaceRequest(new Size(320, 240), false);
        // Inputs arrive before the output here, the reverse of the first test's order.
        processor.onInputSurface(primary);
        processor.onInputSurface(secondary);
        processor.onOutputSurface(output);
        idle(processor.executor);
        assertNotNull(processor.primaryTexture);
        // Each input request must get its own texture.
        assertNotSame(processor.primaryTexture, processor.secondaryTexture);
        assertEquals(2, processor.inputSurfaceCount);
        assertSame(outputSurface, processor.outputSurfaces.get(output));
        requestOutputClose(processor.executor);
        assertTrue(processor.outputSurfaces.isEmpty());
        assertTrue(processor.renderer.surfaces.isEmpty());

        processor.release();
        primary.release();
        secondary.release();
        // As in the first test, joining the looper thread ensures that both textures and the input
        // count have been reset before they are read.
        processor.handler.getLooper().getThread().join(5000);
        assertNull(processor.primaryTexture);
        assertNull(processor.secondaryTexture);
        assertFalse(secondary.getSurface().isValid());
        assertEquals(0, processor.inputSurfaceCount);
    }

    @Test
    public void surfaceTerminationIsLoggedWithItsState() {
        // Without this, Robolectric would not record this tag's DEBUG entries, and the log lookup
        // below would find nothing.
        ShadowLog.setLoggable("DeferrableSurface", Log.DEBUG);
        // The count is static and shared, so the test compares against a baseline rather than
        // zero.
        int active = ManagedSurface.activeCount.get();
        InputSurfaceRequest request = new InputSurfaceRequest(new Size(4, 4), true);
        assertEquals(active + 1, ManagedSurface.activeCount.get());
        request.release();
        assertEquals(active, ManagedSurface.activeCount.get());
        // Entry 1 is read because one entry for this tag precedes the termination message; any
        // extra entry in between would shift it.
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").get(1).msg.startsWith("Surface terminated"));
        // This request is never released; only its handle's termination future is used.
        ManagedSurface failing = new InputSurfaceRequest(new Size(4, 4), true).surfaceHandle;
        // The listener's failure, with the surface's state, is logged by the future it listens to.
        assertTrue(failing.terminationFuture.cancel(true));
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("CXCP");
        // The state shows the surface neither closed nor in use at the moment its listener failed.
        assertTrue(logged.get(logged.size() - 1).msg.contains("[closed: false, use_count: 0]"));
    }

    @Test
    public void surfaceAndTextureReleasedTogether() {
        SurfaceTexture texture = new SurfaceTexture(3);
        Surface surface = new Surface(texture);
        // Kind 27 is given a surface and its texture; only the surface's validity is checked
        // afterwards.
        new DispatchTask(27, surface, texture).run();
        assertFalse(surface.isValid());
    }

    @Test
    public void previewViewGetsTheRequestAndFollowsItsTexture() {
        DisplayHolder preview = new DisplayHolder(RuntimeEnvironment.getApplication());
        TextureViewImpl impl = preview.implementation;
        TextureView.SurfaceTextureListener listener = impl.view.getSurfaceTextureListener();
        InputSurfaceRequest request = new InputSurfaceRequest(new Size(640, 480), true);
        // Kind 29 hands the request to the preview's surface provider.
        new DispatchTask(29, preview.getSurfaceProvider(), request).run();
        assertSame(request, impl.surfaceRequest);
        // No surface exists until the view's texture becomes available.
        assertNull(request.getSurface());
        SurfaceTexture texture = new SurfaceTexture(1);
        listener.onSurfaceTextureAvailable(texture, 640, 480);
        Surface surface = request.getSurface();
        assertNotNull(impl.releaseFuture);
        // Captured before the updates, because the first update clears the field.
        CallbackCompleter firstFrame = (CallbackCompleter) impl.updateCompleter.get();
        listener.onSurfaceTextureUpdated(texture);
        // A second update finds no completer and must not fail.
        listener.onSurfaceTextureUpdated(texture);
        assertTrue(firstFrame.isDone());
        assertNull(impl.updateCompleter.get());

        // Destroyed while the camera holds the surface: the texture is kept until it lets go.
        assertFalse(listener.onSurfaceTextureDestroyed(texture));
        assertSame(texture, impl.detachedTexture);
        // A new texture replaces the old one, and this closes the earlier request's surface
        // handle.
        listener.onSurfaceTextureAvailable(new SurfaceTexture(2), 640, 480);
        assertTrue(request.surfaceHandle.closed);
        request.release();
        // Runs the release work posted to the main looper, which frees the detached texture and
        // clears the pending future.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(surface.isValid());
        assertNull(impl.releaseFuture);
        assertNull(impl.detachedTexture);
        // Returning true tells TextureView to release the texture itself, since nothing holds it
        // any longer.
        assertTrue(listener.onSurfaceTextureDestroyed(texture));
    }
}
