/*
 * Runs a script of calls against MainActivity under Robolectric and prints what comes back, so the
 * app can be driven without its Dart side. main resolves the calls file, passes it and the project
 * dir to the Start test through system properties, and exits with the test's result. Start reads
 * the file line by line; each line listens, cancels, opens a view, answers the camera permission,
 * delivers a frame, sets up a watch or sends a method call, and then idles until the app is quiet.
 * All output goes through print, whose line count is what idle watches for activity.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import camera.CameraDevice;

import com.garmin.android.connectiq.ConnectIQ;

import fr.systemack.tenseo.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartMessenger;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start: plays the Dart side of MainActivity under Robolectric from a calls file
 * (`mvn -q test-compile exec:java -Dexec.args=FILE`); see the README for the format.
 */
public final class StartRunner {
    public static void main(String[] args) {
        // Paths are resolved against the project dir now, before the sandbox starts.
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        // The file comes from the first argument, otherwise from the calls property.
        String calls = args.length > 0 ? args[0] : System.getProperty("calls");
        if (calls == null) {
            throw new IllegalArgumentException("usage: -Dexec.args=CALLS-FILE");
        }
        System.setProperty("start.dir", dir.getPath());
        // Passed as properties because JUnitCore creates Start itself and cannot give it
        // arguments.
        System.setProperty("start.calls", resolve(calls).getPath());
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon: without exit the JVM stays up.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static File resolve(String path) {
        File file = new File(path);
        // Relative paths are taken from the project dir that main recorded, not from the working
        // dir at call time.
        return file.isAbsolute() ? file : new File(System.getProperty("start.dir"), path);
    }

    /**
     * Lines printed so far; idle compares it before and after each round to tell whether anything
     * happened.
     */
    static int printed;

    /**
     * synchronized so each line and its count change together when callers are on different
     * threads.
     */
    static synchronized void print(String line) {
        System.out.println(line);
        printed++;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Start {
        @Test
        public void run() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FlutterEngine engine = activity.getFlutterEngine();
            DartMessenger dart = engine.dartExecutor;
            // Each view created gets the next id, counting from 0.
            int viewId = 0;
            // The app's clock runs from the process start, as a phone's uptime does.
            long lastFrame = ManagementFactory.getRuntimeMXBean().getStartTime();
            for (String raw : Files.readAllLines(new File(System.getProperty("start.calls")).toPath())) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // At most three parts: command, first argument and the rest, so JSON with spaces
                // stays whole; for example tenseo/pose saveLog {"session": 1} splits into channel,
                // method and the JSON.
                String[] w = line.split("\\s+", 3);
                String first = w[0];
                try {
                    if (first.equals("listen")) {
                        // Every event on the channel prints as event, then the channel, then the
                        // shown value.
                        dart.listen(w[1], event -> print("event " + w[1] + " " + show(event)));
                    } else if (first.equals("cancel")) {
                        dart.cancel(w[1]);
                    } else if (first.equals("view")) {
                        View view = engine.createView(w[1], viewId++, null);
                        // -1 by -1 is match-parent in both directions, so the view fills the
                        // content area.
                        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
                    } else if (first.equals("permission")) {
                        boolean grant = w[1].equals("grant");
                        ShadowApplication app = shadowOf(activity.getApplication());
                        if (grant) {
                            app.grantPermissions(Manifest.permission.CAMERA);
                        } else {
                            app.denyPermissions(Manifest.permission.CAMERA);
                        }
                        // The shadow permission state and the request's result both carry the same
                        // choice.
                        answerPermission(activity, grant);
                    } else if (first.equals("frame")) {
                        long now = System.currentTimeMillis();
                        // Advances by the real time since the last frame, but at least 1 ms, so
                        // every frame is strictly later on the app's clock; two frames 40 ms apart
                        // advance it 40 ms, and two in the same millisecond still advance it 1.
                        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(1, now - lastFrame)));
                        lastFrame = now;
                        // An optional third word is the rotation; without it the frame is upright
                        // (0).
                        CameraDevice.deliver(resolve(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 0);
                    } else if (first.equals("watch")) {
                        // Split again, into four: the id parsed as a long and two more strings,
                        // the last one taking the rest of the line.
                        String[] p = line.split("\\s+", 4);
                        ConnectIQ.watch(Long.parseLong(p[1]), p[2], p[3]);
                    } else if (line.equals("garmin absent")) {
                        ConnectIQ.absent();
                    } else if (!first.equals("idle")) {
                        send(dart, first, w[1], w.length > 2 ? json(new JSONTokener(w[2]).nextValue()) : null);
                    }
                    // The next line starts only once the app has gone quiet or 20 seconds have
                    // passed.
                    idle();
                } catch (Exception e) {
                    // A failing line is printed and the script goes on with the next one.
                    print("failed " + line + ": " + e);
                }
            }
            // Robolectric deletes the app's files at exit: a copy stays in target/app-files.
            File copy = new File(System.getProperty("start.dir"), "target/app-files");
            // Each copied file is printed with its path under target/app-files.
            copy(activity.getFilesDir(), copy, "target/app-files");
        }

        /**
         * Answers the pending permission request as the system does, through the activity's own
         * result dispatch, which also closes the request so that a later one is asked again.
         */
        static void answerPermission(Activity activity, boolean grant) {
            // The permission request appears as an intent started for a result; if there is none,
            // nothing is pending and nothing is answered.
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) {
                return;
            }
            Intent data = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.CAMERA})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {grant ? 0 : -1});
            // Dispatched as RESULT_OK with the names and results, in the shape the system's
            // permission request returns them.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        }

        private static void copy(File from, File to, String shown) throws Exception {
            File[] files = from.listFiles();
            // listFiles gives null when from is missing or is not a directory, so there is nothing
            // to copy.
            if (files == null) {
                return;
            }
            for (File file : files) {
                File target = new File(to, file.getName());
                if (file.isDirectory()) {
                    copy(file, target, shown + "/" + file.getName());
                } else {
                    // Directories are created only for files, so empty source directories are not
                    // copied.
                    target.getParentFile().mkdirs();
                    // Overwrites files left by an earlier run.
                    Files.copy(file.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    print("file " + shown + "/" + file.getName());
                }
            }
        }

        /**
         * Each answer prints with the channel and method in front, for example reply tenseo/pose
         * stop null.
         */
        private static void send(DartMessenger dart, String channel, String method, Object args) {
            String head = channel + " " + method;
            dart.call(channel, method, args, new MethodResult() {
                @Override
                public void success(Object result) {
                    print("reply " + head + " " + show(result));
                }

                @Override
                public void error(String code, String message, Object details) {
                    print("error " + head + " " + code + " " + message);
                }

                @Override
                public void notImplemented() {
                    print("notImplemented " + head);
                }
            });
        }

        /** Runs the main looper until it and the app's executors stay quiet for a few rounds. */
        private static void idle() throws InterruptedException {
            // Returns after four quiet rounds in a row, or after 20 seconds whatever the state.
            long end = System.currentTimeMillis() + 20000;
            int quiet = 0;
            while (quiet < 4 && System.currentTimeMillis() < end) {
                int before = printed;
                boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || executorsBusy();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
                // A round is quiet only if the looper had nothing queued, no pool thread was
                // running and nothing was printed; any of these resets the count, so a reply
                // printed in round 3 means rounds 4 to 7 must all pass quietly.
                quiet = busy || printed != before ? 0 : quiet + 1;
            }
        }

        /** An executor thread that runs (not parked, not sleeping) is still busy. */
        private static boolean executorsBusy() {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                Thread.State state = thread.getState();
                // pool- is the default thread-name prefix of java.util.concurrent.Executors;
                // WAITING and TIMED_WAITING threads count as idle.
                if (thread.getName().startsWith("pool-")
                        && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                    return true;
                }
            }
            return false;
        }

        private static Object json(Object value) throws Exception {
            if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                // LinkedHashMap keeps the keys in the order JSONObject's iterator gives them.
                Map<String, Object> map = new LinkedHashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json(object.get(key)));
                }
                return map;
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(json(array.get(i)));
                }
                return list;
            }
            // JSON null becomes Java null; strings, numbers and booleans pass through as org.json
            // parsed them.
            return value == JSONObject.NULL ? null : value;
        }

        private static String show(Object value) {
            // Landmark arrays are boxed into a list so that they print as their values.
            if (value instanceof double[]) {
                List<Object> list = new ArrayList<>();
                for (double d : (double[]) value) {
                    list.add(d);
                }
                value = list;
            }
            StringBuilder sb = new StringBuilder();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    // Entries print as key=value joined by comma and space, for example {s=1,
                    // lm=[0.5, 0.25]}.
                    sb.append(sb.length() > 0 ? ", " : "").append(e.getKey()).append('=').append(show(e.getValue()));
                }
                return "{" + sb + "}";
            }
            if (value instanceof List) {
                for (Object o : (List<?>) value) {
                    sb.append(sb.length() > 0 ? ", " : "").append(show(o));
                }
                return "[" + sb + "]";
            }
            // Any other value prints as its own text, and null as null.
            return String.valueOf(value);
        }
    }
}
