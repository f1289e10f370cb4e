package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

/**
 * Kind 0 invalidates a display cache. Other kinds refresh a holder when its default display
 * changes.
 */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object owner;

    public DisplayChangeListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void onDisplayLegacyAdded(int i) {
    }

    private final void onDisplayLegacyRemoved(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
        switch (this.kind) {
            case 0:
                DisplayCache displayCache = (DisplayCache) this.owner;
                synchronized (displayCache.lock) {
                    // Both cached fields are cleared under the lock, so the next read rebuilds
                    // them.
                    displayCache.cachedDisplays = null;
                    displayCache.cachedDisplay = null;
                }
                break;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        switch (this.kind) {
            case 0:
                DisplayCache displayCache = (DisplayCache) this.owner;
                synchronized (displayCache.lock) {
                    displayCache.cachedDisplays = null;
                    displayCache.cachedDisplay = null;
                }
                return;
            default:
                DisplayHolder displayHolder = (DisplayHolder) this.owner;
                Display display = displayHolder.getDisplay();
                // Only changes to the current default display trigger a refresh. Other display ids
                // are ignored.
                if (display != null && display.getDisplayId() == i) {
                    displayHolder.refresh();
                    return;
                }
                return;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
        switch (this.kind) {
            case 0:
                DisplayCache displayCache = (DisplayCache) this.owner;
                synchronized (displayCache.lock) {
                    displayCache.cachedDisplays = null;
                    displayCache.cachedDisplay = null;
                }
                return;
            default:
                // Kinds other than 0 ignore removals.
                return;
        }
    }
}
