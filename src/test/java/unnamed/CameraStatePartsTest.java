/*
 * Robolectric tests for small camera-side state pieces: completion holders that post a cancelled
 * status, a lazily built state, a factory whose sessions share one pool, a display cache cleared
 * by display changes, and a preview that redraws only for its own display. The display tests
 * change displays through ShadowDisplayManager and then drain the main looper. The listeners under
 * test get their callbacks as main-thread messages, so they only run when the looper is idled.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class CameraStatePartsTest {
    /**
     * Runs every message queued on the main looper. Display-listener callbacks wait there, so
     * without this call the assertions that follow would see the state from before the change.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelCloseAndResetEachPostTheCancelledResult() throws Exception {
        CameraOwner exitCondition = new CameraOwner() { };
        CompletionSignalHolder cancelled = new CompletionSignalHolder(exitCondition, null, null);
        CompletionSignalHolder closed = new CompletionSignalHolder(exitCondition, 5, 1000L);
        CompletionSignalHolder reset = new CompletionSignalHolder(exitCondition, null, null);
        // Cancel, close and reset take three different paths. The loop below expects status 3 from
        // each, and the 5 and 1000L given to the closed holder do not change that status.
        cancelled.cancel();
        closed.close();
        reset.reset();
        for (CompletionSignalHolder holder : new CompletionSignalHolder[]{cancelled, closed, reset}) {
            assertEquals(3, ((StateUpdate) holder.signal.result.get()).status);
        }
    }

    @Test
    public void lazyStateBuiltOnceFromTheStore() {
        StateStore store = new StateStore() { };
        // A one-element array lets the lambda count builds, because a captured local must be
        // effectively final.
        int[] builds = {0};
        LazyValueHolder holder = new LazyValueHolder(store, s -> {
            builds[0]++;
            return new State(s);
        });
        // Construction alone does not call the builder; the first getState does.
        assertEquals(0, builds[0]);
        State state = holder.getState();
        assertSame(store, state.store);
        // The second call returns the cached instance, so the count stays at 1.
        assertSame(state, holder.getState());
        assertEquals(1, builds[0]);
        try {
            // A null builder is rejected when the holder is constructed, not later on the first
            // getState.
            new LazyValueHolder(store, null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void factorySessionsShareOnePoolAndGetAPolicy() throws Exception {
        CameraXFactory factory = new CameraXFactory();
        ProcessEnv env = new ProcessEnv(Utils.defaultExecutor());
        RetryPolicy policy = new RetryPolicy(null);
        CameraXSession front = factory.createInstance(RuntimeEnvironment.getApplication(), env, CameraMode.FRONT, 2000L, policy, null);
        // This session passes a null mode, -1 as the timeout and a null policy, to test the
        // defaults.
        CameraXSession any = factory.createInstance(RuntimeEnvironment.getApplication(), env, null, -1L, null, null);
        assertSame(factory.sessionPool, front.interopCallbacks);
        assertSame(factory.sessionPool, any.interopCallbacks);
        assertSame(policy, front.config);
        // A null policy is still replaced by some non-null config.
        assertNotNull(any.config);
        assertEquals(2000L, ((SessionProvider) front.pipe.initializer).timeout.millis);
        // A timeout of -1 produces no timeout object at all, rather than a negative one.
        assertNull(((SessionProvider) any.pipe.initializer).timeout);
    }

    @Test
    public void displayCacheClearedOnAddChangeAndRemove() {
        DisplayCache cache = new DisplayCache(RuntimeEnvironment.getApplication());
        // This first call fills the cache, so that the later null checks show that the event
        // cleared it.
        assertNotNull(cache.getMaxSizeDisplay());
        int added = ShadowDisplayManager.addDisplay("w100dp-h100dp");
        idle();
        assertNull(cache.cachedDisplays);
        // The cache is refilled before each event, so each null assertion is caused by that event
        // alone.
        cache.getMaxSizeDisplay();
        ShadowDisplayManager.changeDisplay(added, "w200dp-h200dp");
        idle();
        assertNull(cache.cachedDisplay);
        cache.getMaxSizeDisplay();
        ShadowDisplayManager.removeDisplay(added);
        idle();
        assertNull(cache.cachedDisplay);
    }

    @Test
    public void previewRefreshedOnlyForItsOwnDisplay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayHolder preview = new DisplayHolder(activity);
        activity.setContentView(preview);
        idle();
        // Clears the invalidation flag left over from the first layout, so that only later display
        // events count.
        shadowOf(preview.implementation.view).clearWasInvalidated();
        int other = ShadowDisplayManager.addDisplay("w100dp-h100dp");
        // A change to a display other than the preview's must not redraw the preview.
        ShadowDisplayManager.changeDisplay(other, "w200dp-h200dp");
        idle();
        assertFalse(shadowOf(preview.implementation.view).wasInvalidated());
        // Changes the display the preview is attached to, which must invalidate its view.
        ShadowDisplayManager.changeDisplay(preview.getDisplay().getDisplayId(), "w300dp-h500dp");
        idle();
        assertTrue(shadowOf(preview.implementation.view).wasInvalidated());
    }
}
