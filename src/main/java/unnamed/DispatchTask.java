/*
 * A single Runnable carries an action code plus a receiver and an argument. On run it casts both
 * to the types that action expects and performs one small job, so many different deferred jobs
 * share one class. Jobs cover camera resource teardown, capture and control dispatch, GL surface
 * setup for single and dual input processors, surface termination checks, ConnectIQ device queries
 * and an app integrity report. Some jobs do their work on the current thread and then post a new
 * DispatchTask with a follow-up code (16 or 22) that delivers the result through a MethodResult. A
 * code paired with the wrong objects fails with a ClassCastException at run time.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Codes 0 to 28 have their own cases, and any other value falls to
     * the default surface-request case.
     */
    public final int action;
    public final Object receiver;
    public final Object argument;

    public DispatchTask(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Action 7: tears down camera pipeline resources, then stops the camera thread and completes
     * the completer with null.
     */
    private final void releaseResources() {
        CameraShutdownHolder cameraShutdownHolder = (CameraShutdownHolder) this.receiver;
        CallbackCompleter callbackCompleter = (CallbackCompleter) this.argument;
        CameraPipeResources resources = cameraShutdownHolder.resources;
        // The closed flag is flipped atomically, so this block runs at most once even if the task
        // runs again. The executor shutdown, thread quit and completion after it still run on
        // every call.
        if (!resources.closed.getAndSet(true)) {
            StateRegistry stateRegistry = resources.stateRegistry;
            // The registry is marked inactive before its lock is taken. Its current entry, count
            // and pending list are then cleared under the lock.
            stateRegistry.active = false;
            synchronized (stateRegistry.lock) {
                stateRegistry.current = null;
                stateRegistry.count = 0;
                stateRegistry.pending.clear();
            }
            PresenceSource presenceSource = resources.presenceSource;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet lets only a caller that sees collecting as true cancel and drop the
            // job; a second stop finds false and does nothing.
            if (presenceSource.collecting.compareAndSet(true, false)) {
                JobScope jobScope = presenceSource.collectionJob;
                if (jobScope != null) {
                    jobScope.cancel(null);
                }
                presenceSource.collectionJob = null;
            }
            // The shared camera resource is fetched only when it is already initialized, so
            // teardown never creates it.
            if (resources.sharedResource.isInitialized()) {
                SharedCameraResource sharedCameraResource = (SharedCameraResource) resources.sharedResource.getValue();
                synchronized (sharedCameraResource.lock) {
                    // Closing it twice is refused with an IllegalStateException, checked under its
                    // lock.
                    if (sharedCameraResource.released) {
                        throw new IllegalStateException("Check failed.");
                    }
                    sharedCameraResource.owner.handleRef.get().close();
                    sharedCameraResource.released = true;
                }
            }
        }
        if (cameraShutdownHolder.cameraThread != null) {
            Executor executor = cameraShutdownHolder.executor;
            // Only a GuardedExecutor is shut down, under its lock and only if it isn't already
            // shut down; other executors are left running.
            if (executor instanceof GuardedExecutor) {
                GuardedExecutor guardedExecutor = (GuardedExecutor) executor;
                synchronized (guardedExecutor.lock) {
                    if (!guardedExecutor.delegate.isShutdown()) {
                        guardedExecutor.delegate.shutdown();
                    }
                }
            }
            // The thread is quit after the executor shutdown is requested, and only when a camera
            // thread exists.
            cameraShutdownHolder.cameraThread.quit();
        }
        // The completer is set last, after every teardown step above.
        callbackCompleter.set(null);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ObservedState observedState = (ObservedState) this.receiver;
                ((ValueObserver) this.argument).onChanged(observedState);
                return;
            case 1:
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.argument;
                CaptureCallbackAdapter captureCallbackAdapter = (CaptureCallbackAdapter) this.receiver;
                // Passes -1 as the sequence id to the wrapped callback.
                captureCallbackAdapter.callback.onCaptureSequenceAborted(cameraCaptureSession, -1);
                return;
            case 2:
                RemovalRequest removalRequest = (RemovalRequest) this.receiver;
                Set<ListenerKey> keys = (Set) this.argument;
                ListenerRegistry listenerRegistry = removalRequest.registry;
                // Utils.checkMainThread runs before the registry lock is taken.
                Utils.checkMainThread();
                synchronized (listenerRegistry.lock) {
                    for (ListenerKey key : keys) {
                        // Matches are collected first and removed afterwards, because removing
                        // while iterating keySet would throw ConcurrentModificationException.
                        // Every registered key with the same clientId is removed, not just keys
                        // equal to the given one.
                        ArrayList<ListenerKey> matchingKeys = new ArrayList<>();
                        for (ListenerKey registered : listenerRegistry.listenersByClient.keySet()) {
                            if (registered.clientId.equals(key.clientId)) {
                                matchingKeys.add(registered);
                            }
                        }
                        for (ListenerKey matchingKey : matchingKeys) {
                            listenerRegistry.listenersByClient.remove(matchingKey);
                        }
                    }
                }
                return;
            case 3:
                CaptureRequestData captureRequestData = (CaptureRequestData) this.argument;
                CameraClient cameraClient = (CameraClient) this.receiver;
                cameraClient.getCamera().getControl().submit(captureRequestData);
                return;
            case 4:
                ControlRequest controlRequest = (ControlRequest) this.argument;
                ControlHolder controlHolder = (ControlHolder) this.receiver;
                controlHolder.getProcessor().process(controlRequest);
                return;
            case 5:
                CameraInternal releasedCamera = (CameraInternal) this.argument;
                CameraRepository cameraRepository = (CameraRepository) this.receiver;
                synchronized (cameraRepository.lock) {
                    cameraRepository.releasingCameras.remove(releasedCamera);
                    // When the last camera is released, the deinit completer is set, and it and
                    // the deinit future are cleared.
                    if (cameraRepository.releasingCameras.isEmpty()) {
                        cameraRepository.deinitCompleter.set(null);
                        cameraRepository.deinitCompleter = null;
                        cameraRepository.deinitFuture = null;
                    }
                }
                return;
            case 6:
                ((StateUpdateConsumer) this.receiver).accept((StateUpdate) this.argument);
                return;
            case 7:
                releaseResources();
                return;
            case 8:
                ((RequestDispatcher) this.receiver).dispatch((PendingRequest) this.argument);
                return;
            case 9:
                GlSurfaceProcessor glSurfaceProcessor = (GlSurfaceProcessor) this.receiver;
                OutputTarget outputTarget = (OutputTarget) this.argument;
                // The close callback carries action 1 with this processor and target. The returned
                // surface is registered with the renderer and recorded in outputSurfaces under its
                // target.
                DispatchCallback closeCallback = new DispatchCallback(1, glSurfaceProcessor, outputTarget);
                Surface outputSurface = outputTarget.getSurface(glSurfaceProcessor.executor, closeCallback);
                glSurfaceProcessor.renderer.registerOutputSurface(outputSurface);
                glSurfaceProcessor.outputSurfaces.put(outputTarget, outputSurface);
                return;
            case 10:
                GlSurfaceProcessor inputProcessor = (GlSurfaceProcessor) this.receiver;
                InputSurfaceRequest inputRequest = (InputSurfaceRequest) this.argument;
                // The input count is raised before the GL checks, so it has already changed if a
                // check throws.
                inputProcessor.inputSurfaceCount++;
                GlRenderer glRenderer = inputProcessor.renderer;
                // Requires an initialized renderer and checks against the renderer's GL thread
                // before any texture is made.
                GlChecks.checkInitialized(glRenderer.initialized, true);
                GlChecks.checkThread(glRenderer.glThread);
                int externalTextureId = glRenderer.externalTextureId;
                // The new SurfaceTexture feeds the renderer's external texture id. Its buffer size
                // is set to the requested resolution, for example 1280x720.
                SurfaceTexture surfaceTexture = new SurfaceTexture(externalTextureId);
                Size size = inputRequest.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                GlThreadExecutor glThreadExecutor = inputProcessor.executor;
                // A listener with action 1 is attached before the surface is provided, and both
                // use the GL thread executor. The release task is given the texture and the
                // surface.
                inputRequest.addListener(glThreadExecutor, new DispatchListener(1, inputProcessor, inputRequest));
                inputRequest.provideSurface(surface, glThreadExecutor, new SurfaceReleaseTask(inputProcessor, inputRequest, surfaceTexture, surface));
                // Frames are delivered to the processor itself, on its handler.
                surfaceTexture.setOnFrameAvailableListener(inputProcessor, inputProcessor.handler);
                return;
            case 11:
                ManagedSurface managedSurface = (ManagedSurface) this.receiver;
                String stackTrace = (String) this.argument;
                try {
                    // get blocks until the surface's termination future finishes. On success, the
                    // shared active count is decremented and logged with the total count.
                    managedSurface.terminationFuture.get();
                    managedSurface.logState("Surface terminated", ManagedSurface.activeCount.decrementAndGet(), ManagedSurface.totalCount.get());
                    return;
                } catch (Exception e) {
                    // The argument is a stack trace string supplied with the task, printed with
                    // the error.
                    Utils.logError("DeferrableSurface", "Unexpected surface termination for " + managedSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (managedSurface.lock) {
                        // closed and useCount are read under the surface's lock. The failure is
                        // rethrown as an IllegalArgumentException carrying the original cause.
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                managedSurface, managedSurface.closed, managedSurface.useCount);
                        throw new IllegalArgumentException(message, e);
                    }
                }
            case 12:
                DualSurfaceProcessor dualProcessor = (DualSurfaceProcessor) this.receiver;
                InputSurfaceRequest dualRequest = (InputSurfaceRequest) this.argument;
                dualProcessor.inputSurfaceCount++;
                DualGlRenderer dualRenderer = dualProcessor.renderer;
                boolean isPrimary = dualRequest.isPrimary;
                Size size2 = dualRequest.resolution;
                GlChecks.checkInitialized(dualRenderer.initialized, true);
                GlChecks.checkThread(dualRenderer.glThread);
                // isPrimary selects which of the renderer's two texture ids backs the new
                // SurfaceTexture.
                int textureId = isPrimary ? dualRenderer.primaryTextureId : dualRenderer.secondaryTextureId;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                dualRequest.provideSurface(surface2, dualProcessor.executor, new TextureReleaseTask(dualProcessor, surfaceTexture2, surface2));
                // Both textures are stored, but only the secondary one gets a frame listener, so
                // frame callbacks come only from the secondary input.
                if (isPrimary) {
                    dualProcessor.primaryTexture = surfaceTexture2;
                    return;
                } else {
                    dualProcessor.secondaryTexture = surfaceTexture2;
                    surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.handler);
                    return;
                }
            case 13:
                DualSurfaceProcessor outputProcessor = (DualSurfaceProcessor) this.receiver;
                OutputTarget dualOutputTarget = (OutputTarget) this.argument;
                // Same steps as action 9 but for the dual processor, with close callback action 2.
                DispatchCallback dualCloseCallback = new DispatchCallback(2, outputProcessor, dualOutputTarget);
                Surface dualOutputSurface = dualOutputTarget.getSurface(outputProcessor.executor, dualCloseCallback);
                outputProcessor.renderer.registerOutputSurface(dualOutputSurface);
                outputProcessor.outputSurfaces.put(dualOutputTarget, dualOutputSurface);
                return;
            case 14:
                ((MethodResult) ((MethodResult) this.receiver).delegate).success(this.argument);
                return;
            case 15:
                ConnectIqBridge bridge = (ConnectIqBridge) this.receiver;
                MethodResult devicesResult = (MethodResult) this.argument;
                // EmptyResults.INSTANCE is the reply unless the SDK exists, the bridge is ready
                // and the whole device loop completes.
                Object devices = EmptyResults.INSTANCE;
                ConnectIQ connectIQ = bridge.sdk;
                if (connectIQ != null && bridge.ready) {
                    try {
                        List<IQDevice> knownDevices = connectIQ.getKnownDevices();
                        // devicesById is filled as devices are seen. A failure midway therefore
                        // leaves earlier entries in the map while the reply stays
                        // EmptyResults.INSTANCE.
                        ArrayList deviceList = new ArrayList(IterableHelpers.sizeOrDefault(knownDevices));
                        for (IQDevice device : knownDevices) {
                            bridge.devicesById.put(device.getDeviceIdentifier(), device);
                            String name = "UNKNOWN";
                            // A device whose status lookup throws is still listed, with status
                            // UNKNOWN.
                            try {
                                name = connectIQ.getDeviceStatus(device).name();
                            } catch (Exception ignored) {
                            }
                            // Each device becomes a map with id, name (its friendly name) and
                            // status.
                            deviceList.add(MapUtils.mapOf(new KeyValue("id", device.getDeviceIdentifier()), new KeyValue("name", device.getFriendlyName()), new KeyValue("status", name)));
                        }
                        devices = deviceList;
                    } catch (Exception ignored) {
                    }
                }
                // The reply is posted to the bridge's main handler as action 16, which calls
                // success with it.
                bridge.mainHandler.post(new DispatchTask(16, devicesResult, devices));
                return;
            case 16:
                ((MethodResult) this.receiver).success((List) this.argument);
                return;
            case 17:
                ((MethodResult) this.receiver).success(((ConnectIQ.IQOpenApplicationStatus) this.argument).name());
                return;
            case 18:
                ((MethodResult) this.receiver).success(((ConnectIQ.IQMessageStatus) this.argument).name());
                return;
            case 19:
                ConnectIqBridge eventBridge = (ConnectIqBridge) this.receiver;
                Map eventMap = (Map) this.argument;
                EventCallback eventCallback = eventBridge.eventListener;
                // The event is dropped when no listener is set.
                if (eventCallback != null) {
                    eventCallback.onEvent(eventMap);
                }
                return;
            case 20:
                LockHandle firstHandle = (LockHandle) this.receiver;
                LockHandle secondHandle = (LockHandle) this.argument;
                // The first handle must be non-null; the second is optional.
                firstHandle.release();
                if (secondHandle != null) {
                    secondHandle.release();
                }
                return;
            case 21:
                KeyValue holder = (KeyValue) this.receiver;
                MethodResult integrityResult = (MethodResult) this.argument;
                Activity activity = (Activity) holder.first;
                String signerDigest = null;
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    Signature[] signingCertificateHistory;
                    // From Android P the signing certificate history is read; no signing info or
                    // multiple signers give no digest. Older versions read the signatures array
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        SigningInfo signingInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                        signingCertificateHistory = (signingInfo == null || signingInfo.hasMultipleSigners()) ? null : signingInfo.getSigningCertificateHistory();
                    } else {
                        signingCertificateHistory = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                    }
                    if (signingCertificateHistory != null) {
                        // The last certificate in the array is hashed, and an empty array yields
                        // no digest.
                        Signature signature = signingCertificateHistory.length == 0 ? null : signingCertificateHistory[signingCertificateHistory.length - 1];
                        if (signature != null) {
                            // SHA-256 gives 32 bytes, printed as 64 lowercase hex characters. %02x
                            // on a negative byte such as -1 prints ff.
                            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                            StringBuilder sb = new StringBuilder();
                            for (byte digestByte : digest) {
                                sb.append(String.format("%02x", digestByte));
                            }
                            signerDigest = sb.toString();
                        }
                    }
                } catch (Exception ignored) {
                }
                final KeyValue releaseEntry = new KeyValue("release", Boolean.TRUE);
                // A missing digest is reported as an empty signer string.
                final KeyValue signerEntry = new KeyValue("signer", signerDigest != null ? signerDigest : "");
                // genuine compares the digest with the fixed hex value held in the code.
                final KeyValue genuineEntry = new KeyValue("genuine", EqualityUtils.areEqual(signerDigest, "8271c8201e70934cb3517869b4a44381947156112860111a1809ef126955d6fe"));
                // debuggable tests the FLAG_DEBUGGABLE bit in the application flags.
                final KeyValue debuggableEntry = new KeyValue("debuggable", (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                // debugger is true when a debugger is attached or the process is waiting for one.
                final KeyValue debuggerEntry = new KeyValue("debugger", Debug.isDebuggerConnected() || Debug.waitingForDebugger());
                // A thread name containing any of these strings counts as a hook.
                List hookThreadNames = ArrayHelpers.asList(new String[]{"frida", "gum-js-loop", "gmain", "linjector"});
                boolean hooked = false;
                try {
                    // First pass: any line of the process memory map containing either marker ends
                    // the search with hooked set to true.
                    ArrayList mapsLines = MiscUtils.readLines(new File("/proc/self/maps"));
                    for (Object line : mapsLines) {
                        String mapsLine = (String) line;
                        if (StringHelpers.contains(mapsLine, "frida", true) || StringHelpers.contains(mapsLine, "gadget", true)) {
                            hooked = true;
                            break;
                        }
                    }
                    if (!hooked) {
                        // Second pass, run only when the map showed nothing: each thread name
                        // under /proc/self/task is checked against the list. listFiles may return
                        // null, which skips this pass.
                        File[] tasks = new File("/proc/self/task").listFiles();
                        if (tasks != null) {
                            taskLoop:
                            for (File task : tasks) {
                                File commFile = new File(task, "comm");
                                // Unreadable comm files are skipped instead of failing the scan.
                                if (!commFile.canRead()) {
                                    continue;
                                }
                                String commText = MiscUtils.readText(commFile);
                                // Trim whitespace and space characters from both ends.
                                int start = 0;
                                int end = commText.length() - 1;
                                boolean startFound = false;
                                // For example, a comm text of gmain plus a newline gives start 0
                                // and end 4, so threadName is gmain. Text made only of whitespace
                                // leaves start past end and yields an empty name.
                                while (start <= end) {
                                    char c = commText.charAt(startFound ? end : start);
                                    boolean isSpace = Character.isWhitespace(c) || Character.isSpaceChar(c);
                                    if (!startFound) {
                                        if (!isSpace) {
                                            startFound = true;
                                        } else {
                                            start++;
                                        }
                                    } else {
                                        if (!isSpace) {
                                            break;
                                        }
                                        end--;
                                    }
                                }
                                String threadName = commText.subSequence(start, end + 1).toString();
                                for (Object suspect : hookThreadNames) {
                                    if (StringHelpers.contains(threadName, (String) suspect, true)) {
                                        hooked = true;
                                        // One match anywhere ends both loops.
                                        break taskLoop;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                if (!hooked) {
                    // A listening instrumentation server on its default local port also counts as a hook.
                    try (Socket socket = new Socket()) {
                        // A connection within 150 ms sets hooked; a refusal or timeout leaves it
                        // false.
                        socket.connect(new InetSocketAddress("127.0.0.1", 27042), 150);
                        hooked = true;
                    } catch (Exception ignored) {
                        hooked = false;
                    }
                }
                final KeyValue hookEntry = new KeyValue("hook", hooked);
                List suPaths = ArrayHelpers.asList(new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
                        "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su",
                        "/data/local/xbin/su", "/sbin/.magisk", "/data/adb/magisk", "/data/adb/ksu",
                        "/system/app/Superuser.apk"});
                boolean rooted = false;
                // rooted becomes true when any listed path exists, stopping at the first hit.
                for (Object path : suPaths) {
                    if (new File((String) path).exists()) {
                        rooted = true;
                        break;
                    }
                }
                if (!rooted) {
                    String tags = Build.TAGS;
                    // Otherwise a build tagged test-keys counts as rooted; null tags count as not
                    // rooted.
                    rooted = tags != null && StringHelpers.contains(tags, "test-keys", false);
                }
                // The report always has seven keys, with release fixed to true.
                Map integrityReport = MapUtils.mapOf(releaseEntry, signerEntry, genuineEntry, debuggableEntry, debuggerEntry, hookEntry, new KeyValue("rooted", rooted));
                // The reply is handed to the activity's UI thread as action 22, which calls
                // success with the map.
                activity.runOnUiThread(new DispatchTask(22, integrityResult, integrityReport));
                return;
            case 22:
                ((MethodResult) this.receiver).success((Map) this.argument);
                return;
            case 23:
                ValueHolder capabilitiesHolder = (ValueHolder) this.receiver;
                CapabilityRequest capabilityRequest = (CapabilityRequest) this.argument;
                HashSet capabilities = new HashSet();
                if (capabilitiesHolder != null) {
                    capabilities.addAll((LinkedHashSet) capabilitiesHolder.value);
                }
                Objects.requireNonNull(capabilityRequest.resolver);
                return;
            case 24:
                LiveValueOwner liveValueOwner = (LiveValueOwner) this.receiver;
                ValueCallback valueCallback = (ValueCallback) this.argument;
                // Only a non-null wrapper is delivered, and its inner value may itself be null.
                ValueWrapper currentValue = (ValueWrapper) liveValueOwner.source.current();
                if (currentValue != null) {
                    valueCallback.onValue(currentValue.value);
                }
                return;
            case 25:
                ValueWrapper valueWrapper = (ValueWrapper) this.argument;
                ((ValueCallback) ((Map.Entry) this.receiver).getKey()).onValue(valueWrapper.value);
                return;
            case 26:
                ObservedEvent observedEvent = (ObservedEvent) this.receiver;
                ((ValueObserver) this.argument).onChanged(observedEvent);
                return;
            case 27:
                ((Surface) this.receiver).release();
                ((SurfaceTexture) this.argument).release();
                return;
            case 28:
                PoseCameraHandler poseCameraHandler = (PoseCameraHandler) this.receiver;
                Map poseMap = (Map) this.argument;
                EventCallback listener = poseCameraHandler.listener;
                if (listener != null) {
                    listener.onEvent(poseMap);
                }
                return;
            // Every action outside 0 to 28 lands here as a surface request.
            default:
                ((SurfaceRequestHandler) this.receiver).onSurfaceRequested((InputSurfaceRequest) this.argument);
                return;
        }
    }
}
