/*
 * The constructor puts a new camera handle into its owner's handleRef, so each construction gives
 * the owner a fresh handle; lock and released are public for the code that shares the pipe.
 */
package unnamed;

/** The camera pipe shared by all cameras; creating it opens the owner's handle. */
public final class SharedCameraResource {
    public final Object lock = new Object();
    public final CameraPipeResources owner;
    public boolean released;

    public SharedCameraResource(CameraPipeResources owner) {
        this.owner = owner;
        owner.handleRef.set(new CameraHandle("camera-shared"));
    }
}
