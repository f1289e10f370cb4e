/*
 * End-to-end tests of the ConnectIQ watch bridge inside MainActivity, driven through its method
 * channel "tenseo/garmin" and its event channel "tenseo/garmin/events" on the activity's Flutter
 * engine. Each call goes in as the Dart side would send it, then settle drains the main looper and
 * the bridge's executor so that replies and events are recorded before the assertions.
 * ConnectIQ.watch registers or updates a watch, and ConnectIQ.absent makes init fail, so each test
 * sets the state the bridge sees. Init must come first: before it, devices replies with an empty
 * list.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garmin.android.connectiq.ConnectIQ;

import fr.systemack.tenseo.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Garmin bridge through MainActivity's channels, with the stand-in SDK's watch list. */
@RunWith(RobolectricTestRunner.class)
public final class GarminBridgeTest {
    private MainActivity activity;
    /**
     * Every event map from the event channel, in arrival order. JUnit creates a fresh instance per
     * test, so the list starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Listens before any call, so the "ready" event from init is caught.
        activity.getFlutterEngine().dartExecutor.listen("tenseo/garmin/events", events::add);
    }

    /** Calls a method as the Dart side does and returns its replies once everything settled. */
    private List<Object> call(String method, Object args) throws Exception {
        RecordedReplies reply = new RecordedReplies();
        activity.getFlutterEngine().dartExecutor.call("tenseo/garmin", method, args, reply);
        settle();
        return reply.replies;
    }

    /** Runs the main looper and the bridge's executor until both are quiet. */
    private void settle() throws Exception {
        // Alternates the looper and the executor three times, so work that hops between them has
        // room to finish. The final idle delivers replies posted by the last executor round.
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idle();
            activity.garmin.executor.submit(() -> { }).get();
        }
        shadowOf(getMainLooper()).idle();
    }

    private static Map<String, Object> watch(long id, String name, String status) {
        // Watch ids appear as longs in device lists and events, while to() passes an Integer id,
        // so the bridge must accept one and report the other.
        return Map.of("id", id, "name", name, "status", status);
    }

    /** Arguments naming a watch as Dart does (an Integer id), an app and a message. */
    private static Map<String, Object> to(int id) {
        return Map.of("id", id, "app", "app-1", "message", "hello");
    }

    @Test
    public void initRepliesTrueAndSendsReady() throws Exception {
        assertEquals(List.of(true), call("init", null));
        assertEquals(List.of(Map.of("event", "ready")), events);
    }

    @Test
    public void devicesListsTheWatchesOnlyAfterInit() throws Exception {
        ConnectIQ.watch(11, "Left", "CONNECTED");
        ConnectIQ.watch(12, "Right", "UNKNOWN");
        // Before init the bridge reports no watches, even though two are registered.
        assertEquals(List.of(Collections.emptyList()), call("devices", null));
        call("init", null);
        List<?> devices = (List<?>) call("devices", null).get(0);
        assertTrue(devices.contains(watch(11, "Left", "CONNECTED")));
        // The SDK cannot tell this watch's status.
        assertTrue(devices.contains(watch(12, "Right", "UNKNOWN")));
    }

    @Test
    public void openAppOnAConnectedWatch() throws Exception {
        ConnectIQ.watch(21, "Open", "CONNECTED");
        call("init", null);
        assertEquals(List.of("PROMPT_SHOWN_ON_DEVICE"), call("openApp", to(21)));
        // A second openApp on the same watch reports that the app is already running.
        assertEquals(List.of("APP_IS_ALREADY_RUNNING"), call("openApp", to(21)));
    }

    @Test
    public void sendToAConnectedWatch() throws Exception {
        ConnectIQ.watch(31, "Send", "CONNECTED");
        call("init", null);
        assertEquals(List.of("SUCCESS"), call("send", to(31)));
    }

    @Test
    public void sendFailsToAWatchNotConnectedAndUnknownIdsAreErrors() throws Exception {
        ConnectIQ.watch(41, "Away", "NOT_CONNECTED");
        call("init", null);
        assertEquals(List.of("FAILURE_DEVICE_NOT_CONNECTED"), call("send", to(41)));
        // An id that was never registered yields an error reply, not a send status.
        assertEquals(List.of("error unknown_device"), call("send", to(49)));
    }

    @Test
    public void statusChangeSendsADeviceEvent() throws Exception {
        ConnectIQ.watch(51, "Wrist", "NOT_CONNECTED");
        call("init", null);
        // Changing a watch's status after init must push a device event.
        ConnectIQ.watch(51, "Wrist", "CONNECTED");
        settle();
        // Checks the last event, because init already sent "ready" before this one.
        assertEquals(Map.of("event", "device", "id", 51L, "name", "Wrist", "status", "CONNECTED"), events.get(events.size() - 1));
    }

    @Test
    public void shutdownSendsTheEventAndEmptiesDevices() throws Exception {
        ConnectIQ.watch(61, "Down", "CONNECTED");
        call("init", null);
        // Shutdown replies with null.
        assertEquals(Collections.singletonList(null), call("shutdown", null));
        assertEquals(Map.of("event", "shutdown"), events.get(events.size() - 1));
        assertEquals(List.of(Collections.emptyList()), call("devices", null));
    }

    @Test
    public void initFailsOnceWithoutTheCompanionApp() throws Exception {
        ConnectIQ.absent();
        // One reply only, false, and the error event.
        assertEquals(List.of(false), call("init", null));
        assertEquals(List.of(Map.of("event", "error", "status", "GCM_NOT_INSTALLED")), events);
        // After a failed init, devices stays empty.
        assertEquals(List.of(Collections.emptyList()), call("devices", null));
    }
}
