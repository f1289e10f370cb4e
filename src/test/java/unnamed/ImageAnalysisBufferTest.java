/*
 * Tests image pieces: an ActionHandler that wraps a capture session or an analyzer holder and is
 * fed image suppliers, the analyzer buffer keeping only settled frames, the rotation renumbering
 * in ImageInfoAdapter, an apply chain that turns a function into a done future, and matchesView
 * over a list of classes. The images are fakes whose close records them into closed, so the tests
 * see which frames were dropped.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAnalysisBufferTest {
    /**
     * Focus locked with exposure and white balance converged: the combination of states that
     * counts as settled.
     */
    private static final AutoFocusState LOCKED = AutoFocusState.LOCKED_FOCUSED;
    private static final AutoExposureState AE = AutoExposureState.CONVERGED;
    private static final AutoWhiteBalanceState AWB = AutoWhiteBalanceState.CONVERGED;
    private final List<ImageSource> closed = new ArrayList<>();

    /**
     * Wraps fake metadata with a null crop rectangle and timestamp 0, so that only the three
     * states and the rotation vary.
     */
    private static ImageInfoAdapter info(AutoFocusState af, AutoExposureState ae, AutoWhiteBalanceState awb, int rotation) {
        return new ImageInfoAdapter(new CaptureMetadata() {
            public AutoFocusState afState() { return af; }
            public AutoExposureState aeState() { return ae; }
            public AutoWhiteBalanceState awbState() { return awb; }
            public CropRect getCropRect() { return null; }
            public int getRotation() { return rotation; }
            public long getTimestamp() { return 0; }
        });
    }

    private ImageSource image(ImageInfo info) {
        return new ImageSource() {
            public int getFormat() { return 0; }
            public int getHeight() { return 1; }
            public ImagePlane[] getPlanes() { return new ImagePlane[0]; }
            public int getWidth() { return 1; }
            public ImageInfo getImageInfo() { return info; }
            public void close() { closed.add(this); }
        };
    }

    @Test
    public void captureSessionCountsAndTakesImages() {
        ImageCaptureSession session = new ImageCaptureSession();
        ActionHandler handler = new ActionHandler(session, 11);
        ImageSource taken = image(null);
        // With code 11 the handler takes the image into the session and raises its pending count.
        handler.onImageReady(() -> taken);
        assertEquals(1, session.pendingCount);
        // An announced image that does not come leaves the count.
        handler.onImageReady(() -> null);
        assertEquals(1, session.pendingCount);
        assertEquals(Arrays.asList(taken), new ArrayList<>(session.images));
    }

    @Test
    public void onlySettledFramesAreKeptAtMostThree() {
        ImageAnalyzerHolder holder = new ImageAnalyzerHolder();
        ActionHandler handler = new ActionHandler(holder, 0);
        List<ImageSource> unsettled = Arrays.asList(image(info(AutoFocusState.SCANNING, AE, AWB, 0)),
                image(info(LOCKED, AutoExposureState.SEARCHING, AWB, 0)),
                image(info(LOCKED, AE, AutoWhiteBalanceState.METERING, 0)), image(null));
        // A frame with any state unsettled, or with no info at all, is closed at once and in
        // arrival order.
        for (ImageSource frame : unsettled) {
            handler.onImageReady(() -> frame);
        }
        assertEquals(unsettled, closed);
        assertTrue(holder.buffer.images.isEmpty());
        closed.clear();
        List<ImageSource> settled = Arrays.asList(image(info(LOCKED, AE, AWB, 0)),
                image(info(AutoFocusState.PASSIVE_FOCUSED, AE, AWB, 0)), image(info(LOCKED, AE, AWB, 0)),
                image(info(LOCKED, AE, AWB, 0)));
        for (ImageSource frame : settled) {
            handler.onImageReady(() -> frame);
        }
        // The buffer holds at most three frames, newest first. The fourth settled frame pushes out
        // the first one, which is closed: the buffer keeps 3, 2, 1 and closed holds only frame 0.
        assertEquals(Arrays.asList(settled.get(3), settled.get(2), settled.get(1)), new ArrayList<>(holder.buffer.images));
        assertEquals(settled.subList(0, 1), closed);
        // No frame ready and a failing reader change nothing.
        handler.onImageReady(() -> null);
        handler.onImageReady(() -> {
            throw new IllegalStateException("closed reader");
        });
        assertEquals(3, holder.buffer.images.size());
    }

    @Test
    public void imageInfoRotationIsRenumbered() {
        int[] degrees = {0, 90, 180, 270, -90};
        // Degrees are renumbered: 0 to 0, 90 to 2, 180 to 3, and 270 to 1. -90 gives the same 1 as
        // 270.
        int[] expected = {0, 2, 3, 1, 1};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(expected[i], info(null, null, null, degrees[i]).getRotation());
        }
    }

    @Test
    public void applyRunsTheFunctionIntoADoneFuture() throws Exception {
        List<Object> seen = new ArrayList<>();
        // The consumer returns nothing, so the done future holds null, after the consumer has
        // received "frame".
        ListenableFuture result = new ActionHandler(new ResultMapper(new ActionHandler(new VoidMapper(seen::add), 0), 0), 0).apply("frame");
        assertNull(result.get());
        assertEquals(Arrays.asList("frame"), seen);
        VoidMapper failing = new VoidMapper(input -> {
            throw new IllegalArgumentException("bad");
        });
        // An exception thrown by the function becomes the future's failure, with that exception as
        // its cause.
        ListenableFuture failed = new ActionHandler(new ResultMapper(new ActionHandler(failing, 0), 0), 0).apply("frame");
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("bad", e.getCause().getMessage());
        }
    }

    @Test
    public void matchesViewOfAnyListedClass() {
        Context context = RuntimeEnvironment.getApplication();
        // A Button matches through its superclass TextView. The View[] array class matches none of
        // these views, so a plain View fails.
        ActionHandler textViews = new ActionHandler(new Class[]{View[].class, TextView.class}, 0);
        assertTrue(textViews.matchesView(new Button(context)));
        assertFalse(textViews.matchesView(new View(context)));
        // An empty class list matches nothing.
        assertFalse(new ActionHandler(new Class[0], 0).matchesView(new TextView(context)));
    }
}
