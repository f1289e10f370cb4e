/*
 * Drives MainActivity's pose channel the way the Dart side would, under Robolectric, and checks
 * the replies, frame events, session files and window state that follow. Each test starts a fresh
 * activity, opens the preview view and listens on the frames channel. call sends a method, then
 * drain waits for the pose executor and runs the main looper, so the answer is in the returned
 * list before it is read. Frames are PNGs written to a temporary folder and handed to
 * CameraDevice.deliver, each drained in turn. tearDown stops whatever session is current, so
 * nothing is left bound for the next test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;

import camera.CameraDevice;

import fr.systemack.tenseo.MainActivity;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The pose channel's jobs, through MainActivity as the Dart side drives it. Native graphics: the
 * legacy Bitmap shadow drops the pixels of a rotated bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class PoseSessionTest {
    /**
     * A fresh folder per test for the frame PNGs; JUnit deletes it afterwards.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity activity;
    private DartMessenger dart;
    private DisplayHolder preview;
    /**
     * Every frame event in arrival order; a test's event count is this list's size.
     */
    private final List<Map> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().dartExecutor;
        preview = (DisplayHolder) activity.getFlutterEngine().createView("tenseo/preview", 0, null);
        // Events are kept as raw maps and read by key at each use: s, w, h, rot, lm, t, front.
        dart.listen("tenseo/pose/frames", event -> events.add((Map) event));
        // Snapshots need a clock past one second, as on a phone.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** The camera is the process's: a session left bound would get the next test's frames. */
    @After
    public void tearDown() throws Exception {
        // Stopping by the activity's current id ends any session a test left running; tests that
        // never started one still send the call.
        call("stop", Map.of("session", activity.pose.sessionId));
    }

    private void grant() {
        // Only the camera permission is granted; a start without it goes through the permission
        // request instead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Sends a pose call and waits; the list gets its answer: the value, or "error CODE". */
    private List<Object> call(String method, Object args) throws Exception {
        // The reply fills this list later, so it is returned only after drain; a list still empty
        // afterwards means no answer yet, as when start waits on permission.
        List<Object> answer = send(method, args);
        drain();
        return answer;
    }

    private List<Object> send(String method, Object args) {
        RecordedReplies reply = new RecordedReplies();
        // Returns the live list without waiting, so two sends can queue up before either runs, as
        // anOvertakenStartDoesNotBind needs.
        dart.call("tenseo/pose", method, args, reply);
        return reply.replies;
    }

    private Map start() throws Exception {
        grant();
        return (Map) call("start", Map.of("front", true)).get(0);
    }

    /** Waits for the pose executor's queued work, then runs what it posted to the main thread. */
    private void drain() throws Exception {
        // An empty task queued behind all pending pose work; get blocks until it has run and
        // rethrows if it failed.
        activity.pose.executor.submit(() -> { }).get();
        // Runs the replies and events that the pose work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void frame(boolean figure) throws Exception {
        frame(figure, 0);
    }

    /** A 32x24 white frame, with a black 8x8 square at (8, 4) when figure. */
    private void frame(boolean figure, int rotation) throws Exception {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 32; x++) {
                // A pixel is black (0) only for x 8 to 15 and y 4 to 11; everything else is white.
                image.setRGB(x, y, figure && x >= 8 && x < 16 && y >= 4 && y < 12 ? 0 : 0xffffff);
            }
        }
        File file = tmp.newFile();
        // PNG keeps the pixels exact, so the square's bounds reach the detector unchanged.
        ImageIO.write(image, "png", file);
        // The rotation goes to delivery as given; 0 is the upright frame.
        CameraDevice.deliver(file, rotation);
        drain();
    }

    private String[] snapshots() {
        // Counts only .jpg names, so the frames.json that saveLog writes is not counted.
        return activity.pose.sessionDir.list((dir, name) -> name.endsWith(".jpg"));
    }

    private boolean screenKeptOn() {
        // Reads the bit from the window's current attributes, so it reflects the latest keepAwake,
        // start or stop.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void startWithPermissionBindsTheCameraAndAnswersTheSession() throws Exception {
        Map reply = start();
        // Ids start at 1 in a fresh activity.
        assertEquals(1, reply.get("session"));
        assertEquals("CPU", reply.get("delegate"));
        File dir = activity.pose.sessionDir;
        assertEquals(dir.getName(), reply.get("dir"));
        // The reply gives the directory only by name; its full path must lie under the app's files
        // dir.
        assertTrue(dir.isDirectory() && dir.getPath().startsWith(activity.getFilesDir().getPath()));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        assertTrue(screenKeptOn());
        // The preview view got the preview's surface request (4:3 within the 470x320 display).
        assertEquals(426, preview.implementation.surfaceRequest.resolution.getWidth());
        assertEquals(320, preview.implementation.surfaceRequest.resolution.getHeight());
    }

    @Test
    public void startAsksForTheCameraAndStartsOnceGranted() throws Exception {
        List<Object> answer = call("start", null);
        // No permission yet, so the call is held rather than answered while the request is out.
        assertTrue(answer.isEmpty());
        assertEquals(0x1069, shadowOf(activity).getLastRequestedPermission().requestCode);
        grant();
        StartRunner.Start.answerPermission(activity, true);
        drain();
        // The held call is answered only once the grant reaches the activity, and by then the
        // camera is bound.
        assertEquals(1, ((Map) answer.get(0)).get("session"));
        assertNotNull(activity.pose.cameraBinding);
    }

    @Test
    public void startRefusedAnswersAnErrorAndAsksAgainNextTime() throws Exception {
        List<Object> answer = call("start", null);
        StartRunner.Start.answerPermission(activity, false);
        drain();
        // A refusal answers with the error code permission and binds nothing.
        assertEquals(List.of("error permission"), answer);
        assertNull(activity.pose.cameraBinding);
        List<Object> again = call("start", null);
        // The refusal closed the earlier request, so this start asks again instead of being
        // answered at once.
        assertTrue(again.isEmpty());
        grant();
        StartRunner.Start.answerPermission(activity, true);
        drain();
        // The number is one past the refused start's.
        assertEquals(2, ((Map) again.get(0)).get("session"));
        frame(true);
        // Only the second session's analysis is bound, so one frame gives one event.
        assertEquals(1, events.size());
    }

    @Test
    public void framesGiveEventsLandmarksAndASnapshot() throws Exception {
        start();
        frame(true);
        frame(false);
        // Both frames send an event; the blank one simply has no landmarks.
        assertEquals(2, events.size());
        Map pose = events.get(0);
        assertEquals(1, pose.get("s"));
        assertEquals(32, pose.get("w"));
        assertEquals(0, pose.get("rot"));
        double[] lm = (double[]) pose.get("lm");
        // 99 values are 33 triples, one per landmark, here all the same triple.
        assertEquals(99, lm.length);
        // The square's centre (12, 8) of 32x24, and its share of the frame, for each landmark.
        assertArrayEquals(new double[] {0.375, 1 / 3.0, 64 / 768.0}, new double[] {lm[96], lm[97], lm[98]}, 1e-6);
        assertNull(events.get(1).get("lm"));
        // Turned upright by 90 degrees: 24x32, the square's centre now at (16, 12).
        frame(true, 90);
        Map turned = events.get(2);
        assertEquals(List.of(24, 32, 90), List.of(turned.get("w"), turned.get("h"), turned.get("rot")));
        lm = (double[]) turned.get("lm");
        // Worked against the turned 24x32 size: 16 / 24 ≈ 0.667 across and 12 / 32 = 0.375 down.
        assertArrayEquals(new double[] {16 / 24.0, 0.375}, new double[] {lm[0], lm[1]}, 1e-6);
        String[] jpg = snapshots();
        // The clock did not move between these frames, so only one snapshot was stored.
        assertEquals(1, jpg.length);
        // The stored image is 360 wide, not the frame's own 32 or 24 pixels.
        assertEquals(360, ImageIO.read(new File(activity.pose.sessionDir, jpg[0])).getWidth());
        dart.cancel("tenseo/pose/frames");
        frame(true);
        // After cancel, further frames add no events.
        assertEquals(3, events.size());
    }

    @Test
    public void switchFlipsTheCameraAndRebinds() throws Exception {
        start();
        // switch answers with the new facing; start asked for the front camera, so it is now
        // false.
        assertEquals(List.of(Map.of("front", false)), call("switch", null));
        frame(true);
        assertEquals(1, events.size());
        // Each event carries the facing of the camera that produced it.
        assertEquals(false, events.get(0).get("front"));
    }

    @Test
    public void rebindKeepsOneAnalysisBound() throws Exception {
        start();
        InputSurfaceRequest first = preview.implementation.surfaceRequest;
        // rebind answers once, and the preview must get a new surface request object.
        assertEquals(1, call("rebind", null).size());
        assertTrue(preview.implementation.surfaceRequest != first);
        frame(true);
        // One event per frame shows the old analysis was replaced rather than doubled.
        assertEquals(1, events.size());
    }

    @Test
    public void keepAwakeSetsAndClearsTheFlag() throws Exception {
        call("keepAwake", Map.of("on", true));
        assertTrue(screenKeptOn());
        call("keepAwake", Map.of("on", false));
        // keepAwake works without any session running.
        assertTrue(!screenKeptOn());
    }

    @Test
    public void stopOnlyStopsTheCurrentSession() throws Exception {
        start();
        // Session 0 is not the current one, so this stop is ignored: orientation and frames carry
        // on.
        call("stop", Map.of("session", 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        frame(true);
        assertEquals(1, events.size());
        call("keepAwake", Map.of("on", true));
        call("stop", Map.of("session", 1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        // stop restores the orientation but leaves the keep-on flag as keepAwake last set it.
        assertTrue(screenKeptOn());
        frame(true);
        // The stopped session gives no more events, so the count stays at 1.
        assertEquals(1, events.size());
    }

    @Test
    public void saveLogWritesOnceIntoAKnownSession() throws Exception {
        Map session = start();
        // The first save answers the session's directory name and writes the json text verbatim to
        // frames.json.
        assertEquals(List.of(session.get("dir")), call("saveLog", Map.of("session", 1, "json", "[1]")));
        assertEquals("[1]", Files.readString(new File(activity.pose.sessionDir, "frames.json").toPath()));
        List<Object> again = call("saveLog", Map.of("session", 1, "json", "[2]"));
        // A second save to the same session answers null and leaves the file as first written.
        assertNull(again.get(0));
        // An unknown session, here sent without any json, also answers null.
        assertNull(call("saveLog", Map.of("session", 7)).get(0));
        assertEquals("[1]", Files.readString(new File(activity.pose.sessionDir, "frames.json").toPath()));
    }

    @Test
    public void timestampsKeepIncreasingAcrossSessionsWithAStillClock() throws Exception {
        start();
        frame(true);
        frame(true);
        call("stop", Map.of("session", 1));
        // Permission is still granted, so this start binds at once as session 2.
        call("start", null);
        frame(true);
        // The shadow clock never moved, yet each t must exceed the one before, across the stop and
        // into the new session.
        assertEquals(3, events.size());
        double t = 0;
        for (Map event : events) {
            assertTrue(((Double) event.get("t")) > t);
            assertNotNull(event.get("lm"));
            t = (Double) event.get("t");
        }
    }

    @Test
    public void atMostOneSnapshotASecond() throws Exception {
        start();
        frame(true);
        // 999 ms after the first snapshot is still under a second, so no second file is made.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        frame(true);
        assertEquals(1, snapshots().length);
        // Exactly 1000 ms have now passed, so the next frame may take a snapshot.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        frame(true);
        assertEquals(2, snapshots().length);
        // The snapshot is named after its frame's t rounded to a whole number, here the third
        // event's.
        assertTrue(new File(activity.pose.sessionDir, Math.round((Double) events.get(2).get("t")) + ".jpg").exists());
    }

    @Test
    public void anOvertakenStartDoesNotBind() throws Exception {
        grant();
        CountDownLatch hold = new CountDownLatch(1);
        // Blocks the pose executor until the latch opens, so both starts are queued before either
        // runs.
        activity.pose.executor.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        List<Object> first = send("start", null);
        List<Object> second = send("start", null);
        hold.countDown();
        drain();
        assertEquals(1, first.size());
        // The overtaken first start is answered exactly once, with null.
        assertNull(first.get(0));
        assertEquals(2, ((Map) second.get(0)).get("session"));
        // Only the winning start created a session directory.
        assertEquals(1, new File(activity.getFilesDir(), "sessions").list().length);
        frame(true);
        // One analysis is bound: one frame, one event.
        assertEquals(1, events.size());
    }
}
