/*
 * Tests parts of the Flutter embedding under Robolectric: AccessibilityBridge reacting to changes
 * in accessibility and touch exploration, the willNotDraw flag of the host view, key-event reply
 * parsing, and the surface lifecycle of a texture target. Accessibility state is changed through
 * ShadowAccessibilityManager setters. Each assertion follows a setter directly with no looper
 * idle, so the tests rely on the bridge hearing those changes during the setter call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityManager;

@RunWith(RobolectricTestRunner.class)
public class FlutterPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccessibilityManager manager = app.getSystemService(AccessibilityManager.class);
    /**
     * Changes the accessibility state the bridge listens to.
     */
    private final ShadowAccessibilityManager accessibility = shadowOf(manager);

    /**
     * Gives the view an engine before any bridge is built. The software-rendering test reaches the
     * engine's renderer through this field.
     */
    private RenderHostView hostView() {
        RenderHostView view = new RenderHostView(app);
        view.engine = new FlutterEngine(app);
        return view;
    }

    @Test
    public void touchExplorationOffSendsHoverExitOnceAndClearsEntry() {
        accessibility.setEnabled(true);
        accessibility.setTouchExplorationEnabled(true);
        AccessibilityBridge bridge = new AccessibilityBridge(hostView(), manager);
        // Turns navigation on and sets a hovered entry, so that turning exploration off has
        // something to clear.
        bridge.setAccessibleNavigation(true);
        bridge.hoveredObject = new SemanticsEntry(7);
        accessibility.setTouchExplorationEnabled(false);
        // A second identical change sends no more events: after the first one the hovered entry is
        // already null, so only one hover exit goes out.
        accessibility.setTouchExplorationEnabled(false);
        List<AccessibilityEvent> sent = accessibility.getSentAccessibilityEvents();
        assertEquals(1, sent.size());
        assertEquals(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT, sent.get(0).getEventType());
        assertNull(bridge.hoveredObject);
        assertFalse(bridge.accessibleNavigation);
    }

    @Test
    public void changeIgnoredWhileBridgeReleased() {
        accessibility.setEnabled(true);
        RenderHostView view = hostView();
        AccessibilityBridge bridge = new AccessibilityBridge(view, manager);
        SemanticsEntry hovered = new SemanticsEntry(3);
        bridge.hoveredObject = hovered;
        // A released bridge ignores every change: the hovered entry is kept, no event is sent, and
        // the view keeps drawing even with both settings off.
        bridge.isReleased = true;
        accessibility.setEnabled(false);
        accessibility.setTouchExplorationEnabled(false);
        assertSame(hovered, bridge.hoveredObject);
        assertTrue(accessibility.getSentAccessibilityEvents().isEmpty());
        assertFalse(view.willNotDraw());
    }

    @Test
    public void hostSkipsDrawingOnlyWhenTouchExplorationAndAccessibilityOffWithoutSoftwareRendering() {
        RenderHostView view = hostView();
        new AccessibilityBridge(view, manager);
        // When the bridge is built with accessibility and touch exploration both off, the host
        // stops drawing.
        assertTrue(view.willNotDraw());
        accessibility.setTouchExplorationEnabled(true);
        assertFalse(view.willNotDraw());
        accessibility.setEnabled(true);
        accessibility.setTouchExplorationEnabled(false);
        // Accessibility on with exploration off still draws. Only both off lets the view skip
        // drawing.
        assertFalse(view.willNotDraw());
        accessibility.setEnabled(false);
        accessibility.setTouchExplorationEnabled(false);
        assertTrue(view.willNotDraw());
        view.engine.renderer.flutterJNI.softwareRendering = true;
        // The setter is called again only to make the bridge re-check. With software rendering on,
        // the view draws even though both settings are off.
        accessibility.setTouchExplorationEnabled(false);
        assertFalse(view.willNotDraw());
    }

    @Test
    public void keyEventReplyReachesReceiverAndUnreadableCountsAsNotHandled() throws JSONException {
        List<Boolean> responses = new ArrayList<>();
        KeyEventReceiver receiver = responses::add;
        // Two ActionHandlers with code 0 wrap the receiver, and each reply passes through both to
        // reach it.
        KeyEventHandler reply = new ActionHandler(new ActionHandler(receiver, 0), 0);
        reply.onKeyEventHandled(new JSONObject("{\"handled\":true}"));
        reply.onKeyEventHandled(new JSONObject("{\"handled\":false}"));
        // A null reply and a "handled" value that is not a boolean are both reported as not
        // handled.
        reply.onKeyEventHandled(null);
        reply.onKeyEventHandled(new JSONObject("{\"handled\":\"maybe\"}"));
        assertEquals(Arrays.asList(true, false, false, false), responses);
    }

    @Test
    public void textureTargetConnectsResizesAndReleasesSurface() {
        FlutterTextureTarget target = new FlutterTextureTarget(app);
        TextureView.SurfaceTextureListener listener = target.getSurfaceTextureListener();
        SurfaceTexture texture = new SurfaceTexture(0);
        target.setSurfaceTexture(texture);
        // With no renderer attached yet, availability is recorded but no surface is created.
        listener.onSurfaceTextureAvailable(texture, 100, 50);
        assertTrue(target.surfaceAvailable);
        assertNull(target.surface);
        target.renderer = new FlutterEngine(app).renderer;
        FlutterJNI engineSide = target.renderer.flutterJNI;
        target.paused = true;
        // While the target is paused, an available texture still creates no surface.
        listener.onSurfaceTextureAvailable(texture, 100, 50);
        assertNull(target.surface);
        target.paused = false;
        // Unpaused and with a renderer, the target creates a surface and hands it to the engine's
        // JNI object.
        listener.onSurfaceTextureAvailable(texture, 100, 50);
        Surface surface = target.surface;
        assertSame(surface, engineSide.surface);
        listener.onSurfaceTextureSizeChanged(texture, 320, 240);
        assertEquals(320, engineSide.width);
        assertEquals(240, engineSide.height);
        // Returning true tells TextureView that the listener is done with the texture. The target
        // also detaches and releases its surface.
        assertTrue(listener.onSurfaceTextureDestroyed(texture));
        assertFalse(target.surfaceAvailable);
        assertNull(target.surface);
        assertNull(engineSide.surface);
        assertFalse(surface.isValid());
    }
}
