/*
 * Checks the security and links channels, and the pose channel's fallback, through a real
 * MainActivity, looking at each answer the way the Dart side would. call records how the reply
 * came, its value and the thread that gave it, and polls the main looper until a reply arrives.
 * Security calls report on build integrity and set window protection; link calls open http and
 * https URLs in a viewer and reply whether one started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fr.systemack.tenseo.MainActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The security and link channels, and an unknown pose method, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public final class SecurityLinksTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends a call as the Dart side does; returns {how, value, thread} once answered. */
    private Object[] call(String channel, String method, Object args) throws InterruptedException {
        // A one-slot holder, since the anonymous result cannot assign a local variable.
        Object[][] answer = new Object[1][];
        activity.getFlutterEngine().dartExecutor.call(channel, method, args, new MethodResult() {
            @Override
            public void success(Object result) {
                answer[0] = new Object[] {"success", result, Thread.currentThread()};
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = new Object[] {"error", code, Thread.currentThread()};
            }

            @Override
            public void notImplemented() {
                answer[0] = new Object[] {"notImplemented", null, Thread.currentThread()};
            }
        });
        // Polls up to 500 rounds of 10 ms, about five seconds; if nothing answers in that time,
        // null is returned.
        for (int i = 0; answer[0] == null && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer[0];
    }

    @Test
    public void checkReportsIntegrityOnTheMainThread() throws Exception {
        Object[] answer = call("tenseo/security", "check", null);
        assertEquals("success", answer[0]);
        Map report = (Map) answer[1];
        // The order of the keys is part of the reply being checked.
        assertEquals(Arrays.asList("release", "signer", "genuine", "debuggable", "debugger", "hook", "rooted"),
                Arrays.asList(report.keySet().toArray()));
        assertEquals(Boolean.TRUE, report.get("release"));
        // No signer digest here, so the report cannot call the build genuine.
        assertEquals("", report.get("signer"));
        assertEquals(Boolean.FALSE, report.get("genuine"));
        // The reply is delivered on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), answer[2]);
    }

    @Test
    public void secureTrueSetsThenFalseClearsFlagAndTouchFilter() throws Exception {
        View decor = activity.getWindow().getDecorView();
        Object[] on = call("tenseo/security", "secure", Boolean.TRUE);
        assertEquals("success", on[0]);
        assertNull(on[1]);
        // secure true sets the window's 8192 bit and makes the decor view drop touches while it is
        // obscured.
        assertTrue((activity.getWindow().getAttributes().flags & 8192) != 0);
        assertTrue(decor.getFilterTouchesWhenObscured());
        assertEquals("success", call("tenseo/security", "secure", Boolean.FALSE)[0]);
        // false clears both again.
        assertEquals(0, activity.getWindow().getAttributes().flags & 8192);
        assertFalse(decor.getFilterTouchesWhenObscured());
    }

    @Test
    public void openWebLinkStartsViewerAndRepliesTrue() throws Exception {
        Object[] answer = call("tenseo/links", "open", Collections.singletonMap("url", "https://example.org/a"));
        // An https URL is answered true once a view intent for it has been started.
        assertEquals(Boolean.TRUE, answer[1]);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a", started.getDataString());
    }

    @Test
    public void openNonWebLinkOrNoUrlOrOtherMethodIsNotImplemented() throws Exception {
        // Only http and https links open; any other scheme, missing arguments or another method
        // falls through to notImplemented.
        assertEquals("notImplemented", call("tenseo/links", "open", Collections.singletonMap("url", "ftp://example.org/a"))[0]);
        assertEquals("notImplemented", call("tenseo/links", "open", null)[0]);
        assertEquals("notImplemented", call("tenseo/links", "share", Collections.singletonMap("url", "https://example.org/a"))[0]);
        // None of those calls started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openWithNoViewerRepliesFalse() throws Exception {
        // With activity checks on, a start that nothing resolves throws ActivityNotFoundException.
        shadowOf(activity.getApplication()).checkActivities(true);
        Object[] answer = call("tenseo/links", "open", Collections.singletonMap("url", "http://example.org/"));
        assertEquals("success", answer[0]);
        // Having no viewer is answered as success with false, not as an error.
        assertEquals(Boolean.FALSE, answer[1]);
    }

    @Test
    public void unknownPoseMethodIsNotImplemented() throws Exception {
        assertEquals("notImplemented", call("tenseo/pose", "dance", null)[0]);
    }
}
