/*
 * Implements many unrelated callback interfaces in one class, picking behaviour from the integer
 * kind and casting target to whatever type that branch expects. Camera shutdown runs through
 * attachCompleter: it stops the worker, resets the camera binding, starts or reuses the
 * repository's deinit future, and then completes the caller's completer. Camera frames arrive
 * through onImageReady, which buffers settled frames or feeds a capture session. analyzePoseFrame
 * runs MediaPipe pose detection and posts the landmarks to the UI thread. onMethodCall,
 * onKeyEventHandled and onDeviceStatusChanged turn channel calls, key replies and ConnectIQ device
 * events into actions or messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker;

import fr.systemack.tenseo.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The kind passed to the constructor must match the type of target, because each branch casts
 * target without checking and a mismatch throws ClassCastException. Methods that ignore kind, such
 * as matchesView or onDeviceStatusChanged, still need target to have their one expected type.
 */
public final class ActionHandler implements FutureResolver, ConnectIQ.IQDeviceEventListener, ImageAnalysisHandler, ViewMatcher, KeyEventHandler, AsyncFunction, ImageAnalysisAnalyzer, ResultHandler {
    public final int kind;
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackCompleter completer) {
        Object name;
        switch (kind) {
            case 0:
                ((JobScope) this.target).invokeOnCompletion(new ResultMapper(completer, 1));
                name = "Job.asListenableFuture";
                break;
            case 1:
                CameraRepository cameraRepository = (CameraRepository) this.target;
                synchronized (cameraRepository.lock) {
                    // Stored under the repository lock so the repository can complete it when
                    // deinit finishes; this is the handler that the shutdown branch below creates
                    // with kind 1.
                    cameraRepository.deinitCompleter = completer;
                }
                name = "CameraRepository-deinit";
                break;
            default:
                CameraShutdownHolder cameraShutdownHolder = (CameraShutdownHolder) this.target;
                // The worker is stopped before the cameras are released, and the binding is torn
                // down only if it was already created, so shutdown never builds it just to discard
                // it.
                cameraShutdownHolder.worker.shutdown();
                if (cameraShutdownHolder.lazyBinding.isInitialized()) {
                    CameraBinding cameraBinding = (CameraBinding) cameraShutdownHolder.lazyBinding.getValue();
                    synchronized (cameraBinding.lock) {
                        cameraBinding.listener.disable();
                        cameraBinding.listeners.clear();
                        cameraBinding.state = -1;
                    }
                }
                CameraRepository repository = cameraShutdownHolder.repository;
                ListenableFuture deinitFuture;
                synchronized (repository.lock) {
                    // With no cameras registered, a deinit already in progress is reused; if there
                    // is none, an already-completed future stands in so the completer below still
                    // fires.
                    if (repository.cameras.isEmpty()) {
                        deinitFuture = repository.deinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = FutureConstants.IMMEDIATE;
                        }
                    } else {
                        deinitFuture = repository.deinitFuture;
                        if (deinitFuture == null) {
                            // Only the first shutdown while cameras exist creates the deinit
                            // future, through a kind-1 handler that passes its completer to the
                            // repository. Later calls share the same future.
                            deinitFuture = FutureUtils.futureOf(new ActionHandler(repository, 1));
                            repository.deinitFuture = deinitFuture;
                        }
                        // Cameras are copied into releasingCameras before the map is cleared, so
                        // they stay tracked until each release listener runs.
                        repository.releasingCameras.addAll(repository.cameras.values());
                        for (CameraInternal camera : repository.cameras.values()) {
                            camera.release().addListener(new DispatchTask(5, repository, camera), Utils.defaultExecutor());
                        }
                        repository.cameras.clear();
                    }
                }
                // The caller's completer is finished on the holder's executor only after the
                // repository deinit future completes.
                deinitFuture.addListener(new DispatchTask(7, cameraShutdownHolder, completer), cameraShutdownHolder.executor);
                name = "CameraX shutdownInternal";
                break;
        }
        return name;
    }

    @Override
    public final boolean matchesView(View view) {
        for (Class cls : (Class[]) this.target) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        ResultMapper resultMapper = (ResultMapper) this.target;
        return (ListenableFuture) resultMapper.map(input);
    }

    @Override
    public final void onImageReady(ImageReaderProxy imageReaderProxy) {
        switch (this.kind) {
            case 11:
                ImageCaptureSession imageCaptureSession = (ImageCaptureSession) this.target;
                synchronized (imageCaptureSession.lock) {
                    imageCaptureSession.pendingCount++;
                }
                imageCaptureSession.processImage(imageReaderProxy);
                return;
            default:
                ImageAnalyzerHolder imageAnalyzerHolder = (ImageAnalyzerHolder) this.target;
                try {
                    ImageSource image = imageReaderProxy.acquireLatestImage();
                    // acquireLatestImage may return null when no frame is ready, and then nothing
                    // is done.
                    if (image != null) {
                        ImageBuffer imageBuffer = imageAnalyzerHolder.buffer;
                        ImageInfo imageInfo = image.getImageInfo();
                        // Frames without adapter metadata count as unsettled and are closed at
                        // once.
                        CaptureMetadata metadata = imageInfo instanceof ImageInfoAdapter ? ((ImageInfoAdapter) imageInfo).delegate : null;
                        // Only keep frames whose focus, exposure and white balance have settled
                        if (metadata == null || !(metadata.afState() == AutoFocusState.LOCKED_FOCUSED || metadata.afState() == AutoFocusState.PASSIVE_FOCUSED) || metadata.aeState() != AutoExposureState.CONVERGED || metadata.awbState() != AutoWhiteBalanceState.CONVERGED) {
                            image.close();
                        } else {
                            ImageSource evicted = null;
                            synchronized (imageBuffer.lock) {
                                // Keeps at most three frames, newest first: with three already
                                // held, the oldest is polled out and the new frame added, leaving
                                // three.
                                if (imageBuffer.images.size() >= 3) {
                                    evicted = imageBuffer.pollOldest();
                                }
                                imageBuffer.images.addFirst(image);
                            }
                            // The evicted frame is closed here only when an output holder is
                            // attached.
                            if (imageBuffer.outputHolder != null && evicted != null) {
                                evicted.close();
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    if (Utils.isLoggable()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
        }
    }

    public final void analyzePoseFrame(AnalyzedImage analyzedImage) {
        // Kind 4 forwards to the nested handler, which must hold the pose-handling kind.
        switch (this.kind) {
            case 4:
                ((ActionHandler) this.target).analyzePoseFrame(analyzedImage);
                return;
            default:
                PoseCameraHandler poseCameraHandler = (PoseCameraHandler) this.target;
                try {
                    PoseLandmarker poseLandmarker = poseCameraHandler.landmarker;
                    // Returning here still closes the image in the finally block, as every path
                    // below does.
                    if (poseLandmarker == null) {
                        return;
                    }
                    Bitmap bitmap = FutureUtils.toBitmap(analyzedImage);
                    int rotationDegrees = analyzedImage.imageInfo.rotationDegrees();
                    if (rotationDegrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        // Rotates the bitmap by the frame's rotation so detection and snapshots
                        // see it upright; width and height swap for 90 or 270 degrees.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    // Timestamps passed to the landmarker must be strictly increasing
                    long timestamp = Math.max(SystemClock.uptimeMillis(), poseCameraHandler.lastDetectionTime + 1);
                    // Example: uptime 5000 with a last time of 5000 gives 5001, so two frames in
                    // the same millisecond still get distinct, increasing timestamps.
                    poseCameraHandler.lastDetectionTime = timestamp;
                    List landmarks = poseLandmarker.detectForVideo(new BitmapImageBuilder(bitmap).build(), timestamp).landmarks();
                    // Only the first detected pose is used; landmarkValues stays null when none is
                    // found.
                    List pose = (List) (landmarks.isEmpty() ? null : landmarks.get(0));
                    double[] landmarkValues = null;
                    if (pose != null) {
                        // Flattens each landmark into x, y, visibility triples: with two landmarks
                        // the array has 6 values and the second sits at indices 3, 4 and 5. A
                        // missing visibility becomes 1.0.
                        landmarkValues = new double[pose.size() * 3];
                        int i = 0;
                        for (Object landmark : pose) {
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            NormalizedLandmark normalizedLandmark = (NormalizedLandmark) landmark;
                            landmarkValues[i * 3] = normalizedLandmark.x();
                            landmarkValues[(i * 3) + 1] = normalizedLandmark.y();
                            landmarkValues[(i * 3) + 2] = normalizedLandmark.visibility().orElse(1.0f);
                            i++;
                        }
                    }
                    long count = poseCameraHandler.frameCount + 1;
                    poseCameraHandler.frameCount = count;
                    // Logs the first frame and every hundredth, so the log is not flooded at
                    // camera frame rates.
                    if (count == 1 || count % 100 == 0) {
                        Log.i("TenseoPose", "image " + count + " " + bitmap.getWidth() + "x" + bitmap.getHeight() + " pose=" + (pose != null) + " analyse=" + (SystemClock.uptimeMillis() - timestamp) + " ms");
                    }
                    File sessionDir = poseCameraHandler.sessionDir;
                    // Save a downscaled snapshot at most once per second
                    if (sessionDir != null && timestamp - poseCameraHandler.lastSnapshotTime >= 1000) {
                        poseCameraHandler.lastSnapshotTime = timestamp;
                        // Scales the snapshot to 360 pixels wide, keeping the aspect ratio with
                        // integer division: a 1280x720 frame gives 720*360/1280 = 202, so 360x202.
                        int height = bitmap.getHeight() * 360 / bitmap.getWidth();
                        Bitmap snapshot = Bitmap.createScaledBitmap(bitmap, 360, height, true);
                        // Each snapshot is named after its detection timestamp, which is unique
                        // because timestamps strictly increase.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(sessionDir, timestamp + ".jpg"));
                        try {
                            snapshot.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                        } catch (Throwable t) {
                            Utils.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    }
                    View view = poseCameraHandler.previewView;
                    Display display;
                    // -1 means no preview view or no display is attached.
                    int rotation = (view == null || (display = view.getDisplay()) == null) ? -1 : display.getRotation();
                    Map payload = MapUtils.mapOf(new KeyValue("s", poseCameraHandler.sessionId), new KeyValue("d", poseCameraHandler.delegateName),
                            new KeyValue("t", (double) timestamp), new KeyValue("w", bitmap.getWidth()), new KeyValue("h", bitmap.getHeight()),
                            new KeyValue("front", poseCameraHandler.frontCamera), new KeyValue("lm", landmarkValues),
                            new KeyValue("rot", rotationDegrees), new KeyValue("disp", rotation));
                    // The payload map is delivered on the UI thread, not on the analysis thread.
                    poseCameraHandler.activity.runOnUiThread(new DispatchTask(28, poseCameraHandler, payload));
                    return;
                } catch (Exception e) {
                    Log.e("TenseoPose", "analyse d'image", e);
                    // A failure while using the GPU delegate switches the handler to CPU; failures
                    // on any other delegate are only logged.
                    if (EqualityUtils.areEqual(poseCameraHandler.delegateName, "GPU")) {
                        poseCameraHandler.fallbackToCpu();
                    }
                    return;
                } finally {
                    analyzedImage.close();
                }
        }
    }

    @Override
    public final void onKeyEventHandled(Object reply) {
        // The reply is routed to the receiver held by the nested handler, so target must wrap a
        // handler whose own target is a KeyEventReceiver.
        ActionHandler actionHandler = (ActionHandler) this.target;
        boolean handled = false;
        // A null reply or malformed JSON counts as not handled.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventReceiver) actionHandler.target).onResponse(handled);
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        switch (this.kind) {
            case 5:
                // For kind 5 the holder pairs the Activity (first) with the executor that runs
                // "check".
                KeyValue holder = (KeyValue) this.target;
                Activity activity = (Activity) holder.first;
                Object arguments = methodCall.arguments;
                String method = methodCall.method;
                if (method.equals("check")) {
                    ((ExecutorService) holder.second).execute(new DispatchTask(21, holder, methodResult));
                    return;
                } else if (method.equals("secure")) {
                    // Only an exact Boolean.TRUE enables secure mode; any other argument,
                    // including null, clears FLAG_SECURE and stops filtering obscured touches.
                    if (EqualityUtils.areEqual(arguments, Boolean.TRUE)) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    activity.getWindow().getDecorView().setFilterTouchesWhenObscured(EqualityUtils.areEqual(arguments, Boolean.TRUE));
                    methodResult.success(null);
                    return;
                } else {
                    methodResult.notImplemented();
                    return;
                }
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                String url = (String) methodCall.argument("url");
                if (url == null) {
                    // A missing url becomes empty, which fails the prefix test and falls through
                    // to notImplemented.
                    url = "";
                }
                // Only web links are opened externally
                if (methodCall.method.equals("open") && (StringUtils.startsWith(url, "https://", false) || StringUtils.startsWith(url, "http://", false))) {
                    try {
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        methodResult.success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        methodResult.success(Boolean.FALSE);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
        }
    }

    @Override
    public final void onDeviceStatusChanged(IQDevice device, IQDevice.IQDeviceStatus status) {
        ConnectIqBridge bridge = (ConnectIqBridge) this.target;
        // Device status changes are sent to the bridge as a "device" event carrying the id,
        // friendly name and status enum name.
        bridge.sendEvent(MapUtils.mapOf(new KeyValue("event", "device"), new KeyValue("id", device.getDeviceIdentifier()), new KeyValue("name", device.getFriendlyName()), new KeyValue("status", status.name())));
    }

    @Override
    public Object applyVoid(Object input) {
        // Delegates directly to the target mapper and returns its result unchanged.
        return ((VoidMapper) this.target).map(input);
    }
}
