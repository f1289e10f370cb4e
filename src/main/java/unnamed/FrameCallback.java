/*
 * A factory for the preview platform view. Each create builds a new DisplayHolder and stores it as
 * the handler's previewView, so the latest view replaces any earlier one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Makes the camera preview platform view and gives it to the pose handler. */
public final class FrameCallback {
    public final PoseCameraHandler handler;

    public FrameCallback(PoseCameraHandler handler) {
        this.handler = handler;
    }

    public View create(Context context, int viewId, Object args) {
        DisplayHolder view = new DisplayHolder(context);
        handler.previewView = view;
        return view;
    }
}
