/*
 * Holds a frame's crop region as the Rect it was given, without copying it.
 */
package unnamed;

import android.graphics.Rect;

/** The part of a frame that is kept. */
public final class CropRect {
    public final Rect rect;

    public CropRect(Rect rect) {
        this.rect = rect;
    }
}
