/*
 * An analysis use case that checks its options at construction, then owns an ImageAnalysisCore. It
 * attaches to the camera device only if onFirstAnalyzer ran before attachment. Detaching always
 * detaches from the device and clears the waiting frame.
 */
package unnamed;

import camera.CameraDevice;

import java.util.concurrent.Executor;

/**
 * The analysis use case: while attached and given an analyzer, the camera hands its frames to core.
 */
public final class ImageAnalysisUseCase extends CameraUseCase {
    public final Object analyzerLock = new Object();
    public final ImageAnalysisCore core;
    public ActionHandler analyzer;
    public Executor analyzerExecutor;
    public boolean active;

    public ImageAnalysisUseCase(ImageAnalysisConfigs config) {
        // The camera makes RGBA frames, and core keeps only the latest one.
        MiscUtils.checkState(Integer.valueOf(0).equals(config.options.get(ImageAnalysisConfigs.STRATEGY))
                && Integer.valueOf(2).equals(config.options.get(ImageAnalysisConfigs.OUTPUT_MODE)),
                "Only the keep-latest strategy with RGBA output is supported");
        // Reached only after the option check, whose condition is false for a missing option or a
        // non-Integer value because Integer.equals is used.
        this.core = new ImageAnalysisCore();
    }

    /** The first analyzer makes the use case ask the camera for frames. */
    public void onFirstAnalyzer() {
        active = true;
    }

    @Override
    public void onAttached(CameraBinder binder, CameraMode camera) {
        // An analyzer set after attachment does not attach here; only a later onAttached would.
        if (active) {
            CameraDevice.attach(this);
        }
    }

    @Override
    public void onDetached() {
        CameraDevice.detach(this);
        // Only the waiting frame is dropped; the frame under analysis is left to its own close.
        core.clear();
    }
}
