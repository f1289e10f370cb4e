/*
 * onAttached is called once per binding, as CameraBinder skips use cases already bound; onDetached
 * is called on unbindAll.
 */
package unnamed;

/** A use case (preview or analysis) that CameraBinder attaches to a camera and detaches again. */
public abstract class CameraUseCase {
    public abstract void onAttached(CameraBinder binder, CameraMode camera);

    public abstract void onDetached();
}
