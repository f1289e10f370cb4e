/*
 * Reacts to display add, change and remove events in two ways picked by kind. Kind 0 drops both
 * cached display values of a DisplayCache under its lock on every event, so the next read must
 * reload them. Any other kind refreshes a DisplayHolder only when the changed display is the one
 * it currently holds, and ignores additions and removals.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object owner;

    public DisplayChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onDisplayLegacyAdded(int displayId) {
    }

    private final void onDisplayLegacyRemoved(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayCache displayCache = (DisplayCache) this.owner;
                synchronized (displayCache.lock) {
                    // Both fields are cleared together inside the lock, so a reader never sees one
                    // cache entry stale and the other fresh.
                    displayCache.cachedDisplays = null;
                    displayCache.cachedDisplay = null;
                }
                break;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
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
                // Changes to other displays, or a holder with no display, are ignored.
                if (display != null && display.getDisplayId() == displayId) {
                    displayHolder.refresh();
                    return;
                }
                return;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayCache displayCache = (DisplayCache) this.owner;
                synchronized (displayCache.lock) {
                    displayCache.cachedDisplays = null;
                    displayCache.cachedDisplay = null;
                }
                return;
            default:
                return;
        }
    }
}
