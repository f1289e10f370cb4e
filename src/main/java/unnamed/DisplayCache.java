/*
 * Finds the display with the largest pixel area and caches both the display list and the winner.
 * The constructor registers a listener on the main looper with kind 0. All cache reads and writes
 * go through lock, so callers on other threads and the main-thread listener see a consistent pair.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

/**
 * The displays and the largest of them, worked out once and again after any display change (the
 * listener clears both).
 */
public final class DisplayCache {
    public final Object lock = new Object();
    public final DisplayManager displayManager;
    public Display[] cachedDisplays;
    public Display cachedDisplay;

    public DisplayCache(Context context) {
        displayManager = context.getSystemService(DisplayManager.class);
        displayManager.registerDisplayListener(new DisplayChangeListener(this, 0), new Handler(Looper.getMainLooper()));
    }

    public Display getMaxSizeDisplay() {
        synchronized (lock) {
            if (cachedDisplay == null) {
                if (cachedDisplays == null) {
                    cachedDisplays = displayManager.getDisplays();
                }
                // Starting at -1 lets even a 0x0 display win, so with at least one display the
                // result is non-null. With no displays the result stays null and is recomputed on
                // the next call.
                long largest = -1;
                Point size = new Point();
                for (Display display : cachedDisplays) {
                    display.getRealSize(size);
                    // The area is computed as a long so a large display, say 50000 x 50000, cannot
                    // overflow int. Ties keep the earlier display because the comparison is
                    // strict.
                    if ((long) size.x * size.y > largest) {
                        largest = (long) size.x * size.y;
                        cachedDisplay = display;
                    }
                }
            }
            return cachedDisplay;
        }
    }
}
