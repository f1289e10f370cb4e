/*
 * Links a method channel and a frame event channel to the camera. It binds a CameraX preview and a
 * frame analyzer to the activity's lifecycle and loads a MediaPipe pose model, trying the GPU
 * first and then the CPU. Method calls change frontCamera, sessionId, the screen flags and the
 * orientation. start either hands the work to the single-thread executor or keeps pendingResult
 * while the camera permission is requested. sessionId is raised on each start and checked on stop,
 * and saveLog takes the session's folder out of sessionDirs and writes frames.json into it.
 */
package unnamed;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.core.Delegate;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker;

import fr.systemack.tenseo.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Canal de détection de posture : CameraX alimente un {@link PoseLandmarker}
 * MediaPipe, piloté par des appels de méthode (start, stop, switch, rebind,
 * keepAwake, saveLog) et un canal d'événements pour les frames.
 */
public final class PoseCameraHandler implements ImageAnalysisHandler, StreamHandler {

    private static final String TAG = "TenseoPose";

    /**
     * fallbackToCpu replaces this; it becomes null when the CPU model also fails to load.
     */
    public PoseLandmarker landmarker;
    /**
     * The event sink given by setListener; onCancel sets it back to null.
     */
    public EventCallback listener;

    /** Vue d'aperçu de la caméra. */
    public DisplayHolder previewView;

    /** Liaison CameraX courante. */
    public CameraBindingHolder cameraBinding;

    public long lastDetectionTime;
    public long lastSnapshotTime;
    public File sessionDir;
    /**
     * Volatile and raised on each start; stop compares its session argument with it, and each
     * starter receives the value it had at that start.
     */
    public volatile int sessionId;
    public long frameCount;
    /**
     * Holds the reply of a start call while the camera permission is being requested.
     */
    public MethodResult pendingResult;
    /**
     * The last keepAwake choice; stop clears the keep-screen-on flag only when this is false.
     */
    public boolean keepAwake;

    public final MainActivity activity;
    /**
     * A single thread, so session starts and frame analysis run one at a time, in the order they
     * are submitted.
     */
    public final ExecutorService executor;

    /**
     * Empty until a model loads, then "GPU" or "CPU", or "aucun" after a failed CPU fallback.
     */
    public String delegateName = "";

    /** Caméra avant ? Avant par défaut. */
    public boolean frontCamera = true;

    /** Dossiers de session, indexés par sessionId : {@code saveLog} y dépose frames.json. */
    public final HashMap sessionDirs = new HashMap<>();

    public final FrameCallback frameCallback;

    public PoseCameraHandler(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.executor = Executors.newSingleThreadExecutor();

        // Method calls and frame events use separate channel names; the event channel is
        // registered directly on its messenger, with a handler that receives this object as its
        // StreamHandler.
        new PlatformChannel(messenger, "tenseo/pose", 1).setMethodCallHandler(this);
        PlatformChannel eventChannel = new PlatformChannel(messenger, "tenseo/pose/frames", 0);
        eventChannel.messenger.register(eventChannel.channelName, new EventChannelHandler(eventChannel, this));
        this.frameCallback = new FrameCallback(this);
    }

    @Override
    public final void setListener(EventCallback eventSink) {
        this.listener = eventSink;
    }

    /**
     * (Re)branche l'aperçu et l'analyse pose sur le cycle de vie de l'activité,
     * avec le réglage caméra courant (les liaisons précédentes sont retirées).
     */
    public final void bindCamera() {
        // Returns without doing anything while no CameraX binding is set, so switch and rebind
        // then only reply to the caller.
        CameraBindingHolder binding = this.cameraBinding;
        if (binding == null) {
            return;
        }
        // The orientation is unlocked to the full sensor before the preview check, so it changes
        // even when no preview view exists.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        DisplayHolder display = previewView;
        if (display == null) {
            Log.w(TAG, "pas de vue d'aperçu");
            return;
        }

        CameraSelectorHolder cameraSelector = new CameraSelectorHolder(CameraSelectors.DEFAULT, null);
        Display viewDisplay = display.getDisplay();
        int cameraMode = 0;
        // With no attached display the rotation falls back to 0; one value feeds the preview's
        // target and display rotation and the analysis target rotation.
        int rotation = viewDisplay != null ? viewDisplay.getRotation() : 0;

        ConfigBuilder previewConfig = new ConfigBuilder(5);
        // Preview and analysis are built with the same selector instance, so both use cases are
        // configured with the same camera choice.
        previewConfig.options.insert(CameraXConfigs.SELECTOR, cameraSelector);
        previewConfig.options.insert(CameraXConfigs.ROTATION, rotation);
        previewConfig.options.insert(CameraXConfigs.DISPLAY_ROTATION, rotation);
        PreviewUseCase preview = new PreviewUseCase(OptionsBuilder.from(previewConfig.options));
        CameraXConfigs.validate(preview);

        PreviewBuilder previewStreamer = new PreviewBuilder(preview);
        previewStreamer.surfaceExecutor = PreviewBuilder.DEFAULT_SURFACE_EXECUTOR;
        previewStreamer.setSurfaceProvider(display.getSurfaceProvider());

        ConfigBuilder analysisConfigBuilder = new ConfigBuilder(3);
        analysisConfigBuilder.options.insert(CameraXConfigs.SELECTOR, cameraSelector);
        analysisConfigBuilder.options.insert(CameraXConfigs.ROTATION, rotation);
        analysisConfigBuilder.options.insert(ImageAnalysisConfigs.STRATEGY, 0);
        analysisConfigBuilder.options.insert(ImageAnalysisConfigs.OUTPUT_MODE, 2);
        ImageAnalysisConfigs analysisConfig = new ImageAnalysisConfigs(OptionsBuilder.from(analysisConfigBuilder.options));
        CameraXConfigs.validate(analysisConfig);
        ImageAnalysisUseCase analysis = new ImageAnalysisUseCase(analysisConfig);

        // analyseur de frames exécuté sur l'exécuteur dédié
        ActionHandler onFrame = new ActionHandler(this, 13);
        // Under the analysis lock, the analyzer is installed on the core (wrapped in another
        // handler) when a core exists, and then on the use case itself; both run on the executor.
        synchronized (analysis.analyzerLock) {
            ImageAnalysisCore core = analysis.core;
            if (core != null) {
                ActionHandler actionHandler = new ActionHandler(onFrame, 4);
                synchronized (core.lock) {
                    core.analyzer = actionHandler;
                    core.executor = executor;
                }
            }
            // onFirstAnalyzer runs only when no analyzer was set before, that is, on the first
            // install for this use case.
            if (analysis.analyzer == null) {
                analysis.onFirstAnalyzer();
            }
            analysis.analyzerExecutor = executor;
            analysis.analyzer = onFrame;
        }

        CameraMode mode;
        if (frontCamera) {
            mode = CameraMode.FRONT;
        } else {
            mode = CameraMode.BACK;
        }
        // Every earlier use case is unbound first, so switch and rebind replace the previous
        // preview and analysis instead of adding to them.
        binding.binder.unbindAll();
        CameraUseCase[] useCases = {previewStreamer, analysis};
        CameraBinder binder = binding.binder;
        Trace.beginSection(EqualityUtils.traceSection("CX:bindToLifecycle"));
        try {
            // With a holder present, its session must exist and its mode is read under the
            // mode-state lock; with no holder, cameraMode stays 0 and binding goes ahead.
            CameraXHolder holder = (CameraXHolder) binder.holder;
            if (holder != null) {
                CameraXSession session = holder.session;
                if (session == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                CameraModeState modeState = session.modeState;
                synchronized (modeState.lock) {
                    cameraMode = modeState.mode;
                }
            }
            // le mode caméra concurrent (2) interdit la liaison d'une seule caméra
            if (cameraMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            // The binder's camera mode is set to 1 only after the concurrent-mode check has
            // passed, and before the use cases are bound.
            CameraBinder.setCameraMode(binder, 1);
            CameraBinder.bind(binder, this.activity, mode,
                    new UseCaseBundle(ArrayHelpers.asList(useCases), EmptyResults.INSTANCE));
        } finally {
            // The trace section is closed in finally, so it ends even when binding throws.
            Trace.endSection();
        }

        Log.i(TAG, "caméra branchée (avant=" + this.frontCamera + ", rotation=" + rotation + ")");
    }

    /** Charge le modèle MediaPipe sur le délégué demandé (GPU ou CPU). */
    public final PoseLandmarker createLandmarker(Delegate delegate) {
        // The model path, the VIDEO running mode and the single pose are fixed here; only the
        // delegate changes between calls.
        return PoseLandmarker.createFromOptions(activity,
                PoseLandmarker.PoseLandmarkerOptions.builder().setBaseOptions(BaseOptions.builder()
                                .setModelAssetPath("pose_landmarker_full.task").setDelegate(delegate)
                                .build())
                        .setRunningMode(RunningMode.VIDEO).setNumPoses(1).build());
    }

    /** GPU d'abord, repli CPU si le délégué GPU est indisponible. */
    public final PoseLandmarker loadLandmarker() {
        // Any Throwable from the GPU attempt leads to the CPU attempt; a failure there reaches the
        // caller, and delegateName keeps its earlier value.
        try {
            PoseLandmarker pose = createLandmarker(Delegate.GPU);
            this.delegateName = "GPU";
            Log.i(TAG, "modèle chargé (GPU)");
            return pose;
        } catch (Throwable throwable) {
            Log.w(TAG, "GPU indisponible, repli sur le CPU", throwable);
            PoseLandmarker pose = createLandmarker(Delegate.CPU);
            this.delegateName = "CPU";
            Log.i(TAG, "modèle chargé (CPU)");
            return pose;
        }
    }

    /** Bascule de secours sur le CPU après un échec du GPU pendant l'analyse :
     *  le détecteur est refermé puis recréé. */
    public final void fallbackToCpu() {
        Log.w(TAG, "GPU en échec pendant l'analyse, bascule sur le CPU");
        // An error while closing is only logged, so the CPU model is still loaded.
        try {
            PoseLandmarker previous = this.landmarker;
            if (previous != null) {
                previous.close();
            }
        } catch (Throwable throwable) {
            Log.w(TAG, "fermeture du modèle GPU", throwable);
        }
        PoseLandmarker pose;
        try {
            pose = createLandmarker(Delegate.CPU);
            this.delegateName = "CPU";
            Log.i(TAG, "modèle chargé (CPU)");
        } catch (Throwable throwable) {
            Log.e(TAG, "repli sur le CPU impossible", throwable);
            this.delegateName = "aucun";
            pose = null;
        }
        this.landmarker = pose;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) throws IOException {
        // Each known method name has its own case; any other name is answered with notImplemented.
        switch (call.method) {
            case "start": {
                // A missing front argument selects the front camera.
                Boolean front = (Boolean) call.argument("front");
                this.frontCamera = front != null ? front.booleanValue() : true;
                // Raised before the permission check, so even a refused start retires the previous
                // id, and a later stop sent with that id leaves the camera running.
                this.sessionId++;
                // vérification de la permission caméra
                int permission = PackageManager.PERMISSION_DENIED;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)) {
                    if (NotificationPermission.isGranted(new ContextHolder(this.activity).service)) {
                        permission = PackageManager.PERMISSION_GRANTED;
                    }
                } else {
                    // For CAMERA the grant state comes from checkPermission with this process's
                    // pid and uid.
                    permission = this.activity.checkPermission(Manifest.permission.CAMERA,
                            android.os.Process.myPid(), android.os.Process.myUid());
                }
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // The id is copied so the starter keeps working with the session this call
                    // created, even if another start raises sessionId in the meantime.
                    int currentSessionId = this.sessionId;
                    executor.execute(new SessionStarter(this, result, currentSessionId));
                    return;
                }
                // permission absente : la demande est faite, le résultat est rendu plus tard
                this.pendingResult = result;
                String[] mandatoryPermissions = { Manifest.permission.CAMERA };
                HashSet<Integer> set = new HashSet<>();
                if (TextUtils.isEmpty(mandatoryPermissions[0])) {
                    StringBuilder outputStringBuilder = new StringBuilder("Permission request for permissions ");
                    OutputHolder.fail(Messages.build(Arrays.toString(mandatoryPermissions), " must not contain null or empty values", outputStringBuilder));
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (TextUtils.equals(mandatoryPermissions[0], Manifest.permission.POST_NOTIFICATIONS)) {
                        set.add(0);
                    }
                }
                int size = set.size();
                String[] finalArray = size > 0 ? new String[1 - size] : mandatoryPermissions;
                if (size > 0) {
                    if (size == 1) return;
                    if (!set.contains(0)) {
                        finalArray[0] = mandatoryPermissions[0];
                    }
                }
                PermissionRequester.requestPermissions(this.activity, mandatoryPermissions, 0x1069);
                return;
            }
            case "switch": {
                // Flips the camera, then rebinds; the reply carries the new value, for example
                // {front=false} after switching from the default front camera. The value flips
                // even when bindCamera returns early.
                this.frontCamera = !this.frontCamera;
                bindCamera();
                result.success(Collections.singletonMap("front", this.frontCamera));
                return;
            }
            case "rebind":
                bindCamera();
                result.success(null);
                return;
            case "keepAwake": {
                // A missing on argument counts as false and clears the flag.
                boolean enabled = false;
                Boolean on = (Boolean) call.argument("on");
                if (on != null) {
                    enabled = on.booleanValue();
                }
                this.keepAwake = enabled;
                if (enabled) {
                    this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                result.success(null);
                return;
            }
            case "stop": {
                Integer session = (Integer) call.argument("session");
                // seul l'arrêt de la session courante coupe la caméra
                if (session != null && session.intValue() == this.sessionId) {
                    CameraBindingHolder binding = cameraBinding;
                    if (binding != null) {
                        binding.binder.unbindAll();
                    }
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    // The screen flag stays set when keepAwake asked for it, so stopping the
                    // camera does not undo that choice.
                    if (!this.keepAwake) {
                        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                // Replies with success even when the id is missing or stale and nothing was
                // stopped.
                result.success(null);
                return;
            }
            case "saveLog": {
                Integer session = (Integer) call.argument("session");
                // remove lets each folder be written once; a missing session argument becomes key
                // -1.
                File dir = (File) this.sessionDirs.remove(session != null ? session.intValue() : -1);
                if (dir != null) {
                    File file = new File(dir, "frames.json");
                    String json = (String) call.argument("json");
                    // A missing json argument writes an empty frames.json.
                    if (json == null) {
                        json = "";
                    }
                    // A write error closes the stream through closeFinally and is thrown again; on
                    // success the stream is closed after the try.
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        FileWriters.write(stream, json, Encodings.UTF8);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Utils.closeFinally(stream, th);
                        }
                    }
                    stream.close();
                }
                // Replies with the folder name, or with null when the session had no folder and
                // nothing was written.
                result.success(dir != null ? dir.getName() : null);
                return;
            }
            default:
                result.notImplemented();
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Clearing the sink on cancel leaves no stale event target once the frame stream is
        // closed.
        this.listener = null;
    }
}
