/*
 * Reacts to the system turning touch exploration on or off by updating an AccessibilityBridge and
 * the host view's draw flag. When exploration turns off, it ends accessible navigation and sends a
 * hover-exit event for any hovered semantics entry. Then, if the bridge holds a change-listener
 * value, it decides whether the host view may skip drawing.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import io.flutter.view.AccessibilityBridge;

public final class AccessibilityStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityBridge bridge;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityStateListener(AccessibilityBridge bridge, AccessibilityManager accessibilityManager) {
        this.bridge = bridge;
        this.accessibilityManager = accessibilityManager;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        AccessibilityBridge accessibilityBridge = this.bridge;
        // Once the bridge is released, the change is ignored entirely, including the draw flag
        // below.
        if (accessibilityBridge.isReleased) {
            return;
        }
        // Turning exploration off ends accessible navigation. Any hovered entry gets a
        // TYPE_VIEW_HOVER_EXIT event before the bridge forgets it.
        if (!touchExplorationEnabled) {
            accessibilityBridge.setAccessibleNavigation(false);
            SemanticsEntry hoveredEntry = accessibilityBridge.hoveredObject;
            if (hoveredEntry != null) {
                accessibilityBridge.sendAccessibilityEvent(hoveredEntry.id, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                accessibilityBridge.hoveredObject = null;
            }
        }
        // The draw flag is only touched when the bridge has a listener holder; its value is taken
        // to be the host view.
        ValueHolder viewHolder = accessibilityBridge.onAccessibilityChangeListener;
        if (viewHolder != null) {
            boolean isEnabled = this.accessibilityManager.isEnabled();
            RenderHostView hostView = (RenderHostView) viewHolder.value;
            // With software rendering enabled, the view is always kept drawing, whatever the
            // accessibility state.
            if (hostView.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
                hostView.setWillNotDraw(false);
            } else {
                // Otherwise the view skips drawing only when touch exploration and accessibility
                // as a whole are both off. For example, exploration off with a service still
                // enabled gives willNotDraw false.
                hostView.setWillNotDraw(!touchExplorationEnabled && !isEnabled);
            }
        }
    }
}
