// Stand-in for the Flutter embedding's accessibility bridge (a host, not rebuilt), with the members
// the project's code uses: the hovered semantics entry, the holder of the host view that hears
// accessibility changes, accessible navigation, and accessibility events for an entry (dropped
// while accessibility is off).
package io.flutter.view;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityStateListener;
import unnamed.RenderHostView;
import unnamed.SemanticsEntry;
import unnamed.ValueHolder;

public final class AccessibilityBridge {
    public final RenderHostView hostView;
    public final AccessibilityManager accessibilityManager;
    public boolean isReleased;
    public SemanticsEntry hoveredObject;
    public ValueHolder onAccessibilityChangeListener;
    public boolean accessibleNavigation;

    public AccessibilityBridge(RenderHostView hostView, AccessibilityManager accessibilityManager) {
        this.hostView = hostView;
        this.accessibilityManager = accessibilityManager;
        this.onAccessibilityChangeListener = new ValueHolder(hostView);
        AccessibilityStateListener touchListener = new AccessibilityStateListener(this, accessibilityManager);
        touchListener.onTouchExplorationStateChanged(accessibilityManager.isTouchExplorationEnabled());
        // Only touch-exploration changes are heard here, while Flutter's bridge also listens for
        // accessibility being switched on or off and for the animation setting.
        accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
    }

    public void setAccessibleNavigation(boolean on) {
        this.accessibleNavigation = on;
    }

    public void sendAccessibilityEvent(int id, int eventType) {
        if (!this.accessibilityManager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(this.hostView, id);
        event.setPackageName(this.hostView.getContext().getPackageName());
        this.accessibilityManager.sendAccessibilityEvent(event);
    }
}
