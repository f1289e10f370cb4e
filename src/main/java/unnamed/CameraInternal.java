/*
 * CameraRepository keeps these and counts on each release future during deinit.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A camera; its release future completes once it is closed. */
public interface CameraInternal {
    ListenableFuture release();
}
