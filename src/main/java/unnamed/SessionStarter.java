/*
 * Runs one start request against the shared PoseCameraHandler in two phases: setup on the current
 * thread, then camera binding on the UI thread through runOnUiThread. sessionId is checked against
 * the handler's current id before each phase. Every answer goes through a MainThreadResult, so the
 * Dart side is answered on the main thread whichever phase replies.
 */
package unnamed;

import android.view.WindowManager;

import java.io.File;
import java.io.IOException;

/**
 * Starts a pose session on the handler's executor: the landmarker, a new session folder, fresh
 * frame counters and the camera system; then, on the main thread, binds the camera and answers
 * {session, delegate, dir}. A start that a newer one overtook answers null and does nothing.
 */
public final class SessionStarter implements Runnable {
    public final PoseCameraHandler handler;
    public final MethodResult result;
    public final int sessionId;

    public SessionStarter(PoseCameraHandler handler, MethodResult result, int sessionId) {
        this.handler = handler;
        this.result = result;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        PoseCameraHandler pose = handler;
        MethodResult reply = new MainThreadResult(result);
        if (sessionId != pose.sessionId) {
            reply.success(null);
            return;
        }
        File dir;
        try {
            if (pose.landmarker == null) {
                // The landmarker is loaded once and kept for later sessions.
                pose.landmarker = pose.loadLandmarker();
            }
            // For example, id 3 gives files/sessions/session-<millis>-3.
            dir = new File(new File(pose.activity.getFilesDir(), "sessions"), "session-" + System.currentTimeMillis() + "-" + sessionId);
            // mkdirs also creates the sessions folder if needed. It returns false when the folder
            // already exists, so that case fails the start as well.
            if (!dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            pose.sessionDirs.put(Integer.valueOf(sessionId), dir);
            pose.sessionDir = dir;
            // Counters are reset before binding, so the new session's frames start from zero.
            pose.frameCount = 0;
            pose.lastSnapshotTime = 0;
            if (pose.cameraBinding == null) {
                pose.cameraBinding = CameraBindingHolder.getInstance(pose.activity);
            }
        } catch (Exception e) {
            // Any setup failure answers error "start" with the exception's text. Steps already
            // done stay done, such as a loaded landmarker or a recorded folder.
            reply.error("start", String.valueOf(e), null);
            return;
        }
        pose.activity.runOnUiThread(() -> {
            // Checked again because a newer start may have run between the two phases.
            if (sessionId != pose.sessionId) {
                reply.success(null);
                return;
            }
            try {
                pose.bindCamera();
            } catch (RuntimeException e) {
                reply.error("camera", String.valueOf(e), null);
                return;
            }
            // The screen stays on during a session; stop clears it unless keepAwake was asked.
            pose.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Answers with the folder's name only, not its full path, and mapOf keeps the keys in
            // the order session, delegate, dir.
            reply.success(MapUtils.mapOf(new KeyValue("session", sessionId), new KeyValue("delegate", pose.delegateName), new KeyValue("dir", dir.getName())));
        });
    }
}
