/*
 * All fields are guarded by lock. cameras keeps insertion order, releasingCameras holds those not
 * yet released, and the deinit pair stays null until set.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The cameras known by id. Deinit moves them to the releasing set; the last one released
 * completes the deinit future (DispatchTask 5).
 */
public final class CameraRepository {
    public final Object lock = new Object();
    public final Map<String, CameraInternal> cameras = new LinkedHashMap<>();
    public final Set<CameraInternal> releasingCameras = new HashSet<>();
    public CallbackCompleter deinitCompleter;
    public ListenableFuture deinitFuture;
}
