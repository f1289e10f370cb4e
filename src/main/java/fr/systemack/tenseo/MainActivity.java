/*
 * Sets up the native side of the Flutter app. It first creates the pose camera handler on the
 * engine's messenger and exposes its preview through the view factory, then puts ActionHandler
 * instances on the security and link channels and registers the Garmin bridge's two channels. The
 * pose handler is kept in a field because a camera start that needs permission leaves its pending
 * result there. The permission callback below then answers that result exactly once.
 */
package fr.systemack.tenseo;

import android.content.pm.PackageManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartMessenger;

import java.util.concurrent.Executors;

import unnamed.ActionHandler;
import unnamed.ConnectIqBridge;
import unnamed.KeyValue;
import unnamed.MethodResult;
import unnamed.PlatformChannel;
import unnamed.PoseCameraHandler;
import unnamed.SessionStarter;

/**
 * The start: joins the pose, security, link and Garmin channels to the Dart side.
 */
public final class MainActivity extends FlutterActivity {
    public PoseCameraHandler pose;
    public ConnectIqBridge garmin;

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        // Runs the base activity's own engine setup before any channel of this app is added.
        super.configureFlutterEngine(engine);
        DartMessenger messenger = engine.dartExecutor;
        pose = new PoseCameraHandler(this, messenger);
        engine.registerViewFactory("tenseo/preview", pose.frameCallback);
        // The integrity check runs on its own executor and answers on the UI thread.
        new PlatformChannel(messenger, "tenseo/security", 1)
                .setMethodCallHandler(new ActionHandler(new KeyValue(this, Executors.newSingleThreadExecutor()), 5));
        // Any kind but 5 is the link opener.
        new PlatformChannel(messenger, "tenseo/links", 1).setMethodCallHandler(new ActionHandler(this, 6));
        garmin = new ConnectIqBridge(this);
        garmin.register(messenger);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0x1069 is the camera request of the pose channel's start.
        if (requestCode != 0x1069) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        MethodResult result = pose.pendingResult;
        // Cleared before use, so a second callback for the same request finds null and cannot
        // answer the Dart call twice.
        pose.pendingResult = null;
        if (result == null) {
            return;
        }
        // An empty grantResults array, which Android gives for an interrupted request, counts as
        // refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The session starts on the pose handler's executor, off the UI thread, with the
            // session id read at this moment.
            pose.executor.execute(new SessionStarter(pose, result, pose.sessionId));
        } else {
            result.error("permission", "camera permission refused", null);
        }
    }
}
