/*
 * The lazily made SharedCameraResource receives this object, so it reaches the registry, presence
 * source and handle through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The camera factory's resources, closed once at shutdown (DispatchTask 7); the pipe is made on first use. */
public final class CameraPipeResources {
    /**
     * Atomic, so closing happens once even if shutdown is reached twice.
     */
    public final AtomicBoolean closed = new AtomicBoolean();
    public final StateRegistry stateRegistry = new StateRegistry();
    public final PresenceSource presenceSource = new PresenceSource();
    /**
     * Null until a handle is set.
     */
    public final AtomicReference<CameraHandle> handleRef = new AtomicReference<>();
    public final LazyHolder sharedResource = new LazyHolder(() -> new SharedCameraResource(this));
}
