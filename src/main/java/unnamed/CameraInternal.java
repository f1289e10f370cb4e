package unnamed;

/** A camera; its release future completes once it is closed. */
public interface CameraInternal {
    k10 release();
}
