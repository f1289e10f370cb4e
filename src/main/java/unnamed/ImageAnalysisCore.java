/*
 * Holds at most two frames: current, which is being analysed, and latest, which waits. onImage
 * takes current if it is free; otherwise it replaces latest and closes the frame it displaces.
 * onClosed promotes latest once current is closed. analyze posts work to the executor. The lock
 * guards only the fields; closing and starting analysis happen outside it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Non-blocking analysis: one frame is analysed at a time on the executor; frames that come
 * meanwhile replace each other, so only the latest waits for the current one to be closed.
 */
public final class ImageAnalysisCore {
    public final Object lock = new Object();
    public ActionHandler analyzer;
    public Executor executor;
    public AnalyzedImage current;
    public AnalyzedImage latest;

    public void onImage(AnalyzedImage image) {
        AnalyzedImage dropped;
        synchronized (lock) {
            if (current == null) {
                current = image;
                dropped = null;
            } else {
                // Example: with A current and B waiting, C arriving becomes latest and B is
                // closed.
                dropped = latest;
                latest = image;
                image = null;
            }
        }
        if (dropped != null) {
            dropped.close();
        }
        if (image != null) {
            analyze(image);
        }
    }

    /** Called by AnalyzedImage.close(): the next waiting frame, if any, is analysed. */
    public void onClosed(AnalyzedImage image) {
        AnalyzedImage next;
        synchronized (lock) {
            // Closing a frame that is not current, such as a dropped waiting frame, must not
            // advance the queue.
            if (current != image) {
                return;
            }
            next = latest;
            latest = null;
            // With nothing waiting, current becomes null, so the next onImage is analysed at once.
            current = next;
        }
        if (next != null) {
            analyze(next);
        }
    }

    /** Drops the waiting frame (the use case was unbound). */
    public void clear() {
        AnalyzedImage dropped;
        synchronized (lock) {
            dropped = latest;
            latest = null;
        }
        if (dropped != null) {
            dropped.close();
        }
    }

    private void analyze(AnalyzedImage image) {
        ActionHandler target;
        Executor on;
        synchronized (lock) {
            // Analyzer and executor are read together under the lock so the pair used is
            // consistent.
            target = analyzer;
            on = executor;
        }
        // Without an analyzer the frame is handed back at once.
        if (target == null || on == null) {
            image.close();
            return;
        }
        try {
            on.execute(() -> target.analyzePoseFrame(image));
        } catch (RejectedExecutionException e) {
            // A rejecting executor gets the frame closed, which through onClosed moves on to any
            // waiting frame.
            image.close();
        }
    }
}
