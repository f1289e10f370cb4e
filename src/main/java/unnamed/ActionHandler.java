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
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches on kind, and each kind expects target to be a specific type, so a mismatched pair
 * fails with a ClassCastException on first use.
 */
public final class ActionHandler implements FutureResolver, ConnectIQ.IQDeviceEventListener, ImageAnalysisHandler, ViewMatcher, KeyEventHandler, AsyncFunction, ImageAnalysisAnalyzer, ResultHandler {
    public final int kind;
    public final Object target;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackCompleter completer) {
        Object name;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((JobScope) obj).invokeOnCompletion(new ResultMapper(completer, 1));
                name = "Job.asListenableFuture";
                break;
            case 1:
                CameraRepository cameraRepository = (CameraRepository) obj;
                // The completer is stored under the lock so the deinit path reads a consistent
                // value.
                synchronized (cameraRepository.lock) {
                    cameraRepository.deinitCompleter = completer;
                }
                name = "CameraRepository-deinit";
                break;
            default:
                CameraShutdownHolder cameraShutdownHolder = (CameraShutdownHolder) obj;
                // The worker is stopped before anything else is torn down.
                cameraShutdownHolder.worker.shutdown();
                // The binding is touched only if it was already created, so shutdown never forces
                // its lazy creation. State -1 marks it as disabled.
                if (cameraShutdownHolder.lazyBinding.isInitialized()) {
                    CameraBinding cameraBinding = (CameraBinding) cameraShutdownHolder.lazyBinding.getValue();
                    synchronized (cameraBinding.lock) {
                        cameraBinding.listener.disable();
                        cameraBinding.listeners.clear();
                        cameraBinding.state = -1;
                    }
                }
                CameraRepository cameraRepository2 = cameraShutdownHolder.repository;
                Object obj2 = cameraRepository2.lock;
                ListenableFuture listenableFuture;
                synchronized (obj2) {
                    // With no cameras open, an existing deinit future is reused; otherwise an
                    // already-completed future is used, so the completer still fires.
                    if (cameraRepository2.cameras.isEmpty()) {
                        ListenableFuture listenableFuture2 = cameraRepository2.deinitFuture;
                        if (listenableFuture2 == null) {
                            listenableFuture2 = FutureConstants.IMMEDIATE;
                        }
                        listenableFuture = listenableFuture2;
                    } else {
                        ListenableFuture listenableFuture3 = cameraRepository2.deinitFuture;
                        // The deinit future is created once and shared, so repeated shutdowns wait
                        // on the same one.
                        if (listenableFuture3 == null) {
                            listenableFuture3 = FutureUtils.futureOf(new ActionHandler(cameraRepository2, 1));
                            cameraRepository2.deinitFuture = listenableFuture3;
                        }
                        listenableFuture = listenableFuture3;
                        // Cameras are moved to the releasing set before release starts, then the
                        // open map is emptied, all under the lock.
                        cameraRepository2.releasingCameras.addAll(cameraRepository2.cameras.values());
                        for (CameraInternal camera : (Collection<CameraInternal>) cameraRepository2.cameras.values()) {
                            camera.release().addListener(new DispatchTask(5, cameraRepository2, camera), Utils.defaultExecutor());
                        }
                        cameraRepository2.cameras.clear();
                    }
                }
                // The shutdown completer is chained to the deinit future and runs on the holder's
                // executor.
                listenableFuture.addListener(new DispatchTask(7, cameraShutdownHolder, completer), cameraShutdownHolder.executor);
                name = "CameraX shutdownInternal";
                break;
        }
        return name;
    }

    @Override
    public final boolean matchesView(View view) {
        // Matches if the view is an instance of any listed class. An empty array never matches.
        for (Class cls : (Class[]) this.target) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        ResultMapper resultMapper = (ResultMapper) this.target;
        return (ListenableFuture) resultMapper.map(obj);
    }

    @Override
    public final void onImageReady(ImageReaderProxy imageReaderProxy) {
        switch (this.kind) {
            case 11:
                ImageCaptureSession imageCaptureSession = (ImageCaptureSession) this.target;
                synchronized (imageCaptureSession.lock) {
                    // The pending count is raised under the lock before processing, so it already
                    // includes this image.
                    imageCaptureSession.pendingCount++;
                }
                imageCaptureSession.processImage(imageReaderProxy);
                return;
            default:
                ImageAnalyzerHolder imageAnalyzerHolder = (ImageAnalyzerHolder) this.target;
                imageReaderProxy.getClass();
                try {
                    ImageSource acquireLatestImage = imageReaderProxy.acquireLatestImage();
                    // A null result means no frame is ready, and nothing is done.
                    if (acquireLatestImage != null) {
                        ImageBuffer imageBuffer = imageAnalyzerHolder.buffer;
                        imageBuffer.getClass();
                        ImageInfo imageInfo = acquireLatestImage.getImageInfo();
                        CaptureMetadata metadata = imageInfo instanceof ImageInfoAdapter ? ((ImageInfoAdapter) imageInfo).delegate : null;
                        // Only keep frames whose focus, exposure and white balance have settled
                        if (metadata == null || !(metadata.afState() == AutoFocusState.LOCKED_FOCUSED || metadata.afState() == AutoFocusState.PASSIVE_FOCUSED) || metadata.aeState() != AutoExposureState.CONVERGED || metadata.awbState() != AutoWhiteBalanceState.CONVERGED) {
                            ((OutputHolder) imageBuffer.outputHolder).getClass();
                            // Unsettled frames are closed at once so they do not hold reader
                            // buffers.
                            acquireLatestImage.close();
                        } else {
                            Object evicted = null;
                            synchronized (imageBuffer.lock) {
                                // The buffer keeps at most 3 frames. With 3 present, the oldest is
                                // removed before the newest goes to the front.
                                if (((ArrayDeque) imageBuffer.images).size() >= 3) {
                                    evicted = imageBuffer.pollOldest();
                                }
                                ((ArrayDeque) imageBuffer.images).addFirst(acquireLatestImage);
                            }
                            OutputHolder outputHolder = (OutputHolder) imageBuffer.outputHolder;
                            if (outputHolder != null && evicted != null) {
                                ((ImageSource) evicted).close();
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    // Acquisition failures are only logged, and only when logging is enabled.
                    if (Utils.isLoggable()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
        }
    }

    public final void analyzePoseFrame(AnalyzedImage analyzedImage) {
        switch (this.kind) {
            case 4:
                ((ActionHandler) this.target).analyzePoseFrame(analyzedImage);
                return;
            default:
                PoseCameraHandler poseCameraHandler = (PoseCameraHandler) this.target;
                try {
                    PoseLandmarker poseLandmarker = poseCameraHandler.landmarker;
                    // With no landmarker yet, the frame is skipped. The finally block still closes
                    // it.
                    if (poseLandmarker == null) {
                        return;
                    }
                    Bitmap bitmap = FutureUtils.toBitmap(analyzedImage);
                    int rotationDegrees = analyzedImage.imageInfo.rotationDegrees();
                    if (rotationDegrees != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationDegrees);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        bitmap.getClass();
                    }
                    // Timestamps passed to the landmarker must be strictly increasing
                    long max = Math.max(SystemClock.uptimeMillis(), poseCameraHandler.sessionStartTime + 1);
                    poseCameraHandler.sessionStartTime = max;
                    List landmarks = poseLandmarker.detectForVideo(new BitmapImageBuilder(bitmap).build(), max).landmarks();
                    landmarks.getClass();
                    // Only the first detected pose is used. With none, the lm value sent is null.
                    List list = (List) (landmarks.isEmpty() ? null : landmarks.get(0));
                    double[] landmarkValues = null;
                    if (list != null) {
                        // Three slots per landmark: x, y and visibility. Landmark k starts at
                        // index 3k, and visibility defaults to 1.0 when absent.
                        landmarkValues = new double[list.size() * 3];
                        int i = 0;
                        for (Object obj : list) {
                            int i2 = i + 1;
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            NormalizedLandmark normalizedLandmark = (NormalizedLandmark) obj;
                            landmarkValues[i * 3] = normalizedLandmark.x();
                            landmarkValues[(i * 3) + 1] = normalizedLandmark.y();
                            landmarkValues[(i * 3) + 2] = ((Number) normalizedLandmark.visibility().orElse(Float.valueOf(1.0f))).floatValue();
                            i = i2;
                        }
                    }
                    long count = poseCameraHandler.frameTimestamp + 1;
                    poseCameraHandler.frameTimestamp = count;
                    // Logs the first frame and every 100th, e.g. frames 1, 100, 200.
                    if (count == 1 || count % 100 == 0) {
                        Log.i("TenseoPose", "image " + count + " " + bitmap.getWidth() + "x" + bitmap.getHeight() + " pose=" + (list != null) + " analyse=" + (SystemClock.uptimeMillis() - max) + " ms");
                    }
                    File file = poseCameraHandler.sessionDir;
                    // Save a downscaled snapshot at most once per second
                    if (file != null && max - poseCameraHandler.lastFrameTime >= 1000) {
                        poseCameraHandler.lastFrameTime = max;
                        // Width is fixed at 360 and height keeps the aspect ratio. Example:
                        // 640x480 becomes 360x270. Multiplying before dividing keeps the
                        // precision.
                        int height = bitmap.getHeight() * 360 / bitmap.getWidth();
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 360, height, true);
                        createScaledBitmap.getClass();
                        // Files are named after the strictly increasing timestamp, so snapshots
                        // never overwrite each other.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(file, max + ".jpg"));
                        try {
                            createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                        } catch (Throwable t) {
                            // The stream is closed even when compression throws.
                            Utils.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    }
                    Integer num = poseCameraHandler.sessionId;
                    String str = poseCameraHandler.delegateName;
                    KeyValue keyValue = new KeyValue("s", num);
                    KeyValue keyValue2 = new KeyValue("d", str);
                    KeyValue keyValue3 = new KeyValue("t", Double.valueOf(max));
                    int width2 = bitmap.getWidth();
                    KeyValue keyValue4 = new KeyValue("w", Integer.valueOf(width2));
                    KeyValue keyValue5 = new KeyValue("h", Integer.valueOf(bitmap.getHeight()));
                    KeyValue keyValue6 = new KeyValue("front", poseCameraHandler.frontCamera);
                    KeyValue keyValue7 = new KeyValue("lm", landmarkValues);
                    KeyValue keyValue8 = new KeyValue("rot", Integer.valueOf(rotationDegrees));
                    View view = poseCameraHandler.previewView;
                    Display display;
                    int rotation = (view == null || (display = view.getDisplay()) == null) ? -1 : display.getRotation();
                    Map payload = MapUtils.mapOf(keyValue, keyValue2, keyValue3, keyValue4, keyValue5, keyValue6, keyValue7, keyValue8, new KeyValue("disp", Integer.valueOf(rotation)));
                    // The payload is delivered on the UI thread.
                    poseCameraHandler.activity.runOnUiThread(new DispatchTask(28, poseCameraHandler, payload));
                    return;
                } catch (Exception e) {
                    Log.e("TenseoPose", "analyse d'image", e);
                    // A failure with the GPU delegate switches to CPU. Other failures only drop
                    // the frame.
                    if (EqualityUtils.areEqual(poseCameraHandler.delegateName, "GPU")) {
                        poseCameraHandler.fallbackToCpu();
                    }
                    return;
                } finally {
                    // The image is closed on every path so the analyzer can receive the next
                    // frame.
                    analyzedImage.close();
                }
        }
    }

    @Override
    public final void onKeyEventHandled(Object obj) {
        ActionHandler actionHandler = (ActionHandler) this.target;
        boolean booleanValue = false;
        // A null or unreadable reply counts as not handled.
        if (obj != null) {
            try {
                booleanValue = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventReceiver) actionHandler.target).onResponse(booleanValue);
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        switch (this.kind) {
            case 5:
                KeyValue holder = (KeyValue) this.target;
                Activity activity = (Activity) holder.first;
                Object arguments = methodCall.arguments;
                String method = methodCall.method;
                // The check runs on the holder's executor, which reports through methodResult
                // itself.
                if (method.equals("check")) {
                    ((ExecutorService) holder.second).execute(new DispatchTask(21, holder, methodResult));
                    return;
                } else if (method.equals("secure")) {
                    // Only Boolean.TRUE enables the flag. Any other argument, including null,
                    // clears it.
                    if (EqualityUtils.areEqual(arguments, Boolean.TRUE)) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    // Touch filtering follows the same argument as the window flag.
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
                // A missing url becomes empty, which fails the scheme test and ends as
                // notImplemented.
                if (url == null) {
                    url = "";
                }
                // Only web links are opened externally
                if (methodCall.method.equals("open") && (StringUtils.startsWith(url, "https://", false) || StringUtils.startsWith(url, "http://", false))) {
                    try {
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        methodResult.success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        // A failure to start the viewer is reported as false, not as an error.
                        methodResult.success(Boolean.FALSE);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
        }
    }

    @Override
    public final void onDeviceStatusChanged(IQDevice iQDevice, IQDevice.IQDeviceStatus iQDeviceStatus) {
        ConnectIqBridge deviceEventSink = (ConnectIqBridge) this.target;
        // The status is sent as the enum constant name.
        deviceEventSink.sendEvent(MapUtils.mapOf(new KeyValue("event", "device"), new KeyValue("id", iQDevice.getDeviceIdentifier()), new KeyValue("name", iQDevice.getFriendlyName()), new KeyValue("status", iQDeviceStatus.name())));
    }

    @Override
    public Object applyVoid(Object obj) {
        return (Void) ((VoidMapper) this.target).map(obj);
    }
}
