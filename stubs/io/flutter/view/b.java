// Stand-in for the Flutter embedding's accessibility bridge (a host, not rebuilt), with the member
// names the project's code uses: u = released, p = the hovered semantics entry, s = holder of the
// host view, k(on) = set accessible navigation, h(id, type) = send an accessibility event for an
// entry (dropped while accessibility is off).
package io.flutter.view;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityStateListener;
import unnamed.RenderHostView;
import unnamed.SemanticsEntry;
import unnamed.ValueHolder;

public final class b {
    public final RenderHostView hostView;
    public final AccessibilityManager accessibilityManager;
    public boolean u;
    public SemanticsEntry p;
    public ValueHolder s;
    public boolean accessibleNavigation;

    public b(RenderHostView hostView, AccessibilityManager accessibilityManager) {
        this.hostView = hostView;
        this.accessibilityManager = accessibilityManager;
        this.s = new ValueHolder(hostView);
        AccessibilityStateListener touchListener = new AccessibilityStateListener(this, accessibilityManager);
        touchListener.onTouchExplorationStateChanged(accessibilityManager.isTouchExplorationEnabled());
        accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
    }

    public void k(boolean on) {
        this.accessibleNavigation = on;
    }

    public void h(int id, int eventType) {
        if (!this.accessibilityManager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(this.hostView, id);
        event.setPackageName(this.hostView.getContext().getPackageName());
        this.accessibilityManager.sendAccessibilityEvent(event);
    }
}
