/*
 * Robolectric tests for the insets listener, the API 30 light-bar controller, SearchView focus and
 * suggestion-cursor release, and lifecycle event targets. Each test builds views on an activity
 * that is already set up. It drives them directly or by running the main looper, then checks the
 * state the platform reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidxPiecesTest {
    /**
     * The activity is created, started and resumed, so its window, decor and content view exist in
     * every test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds insets with only the bottom edge set for one type; equal arguments give equal but
     * separate objects.
     */
    private static WindowInsets insets(int type, int bottom) {
        return new WindowInsets.Builder().setInsets(type, Insets.of(0, 0, 0, bottom)).build();
    }

    @Test
    public void insetsListenerHandsInsetsToCallbacksAndReturnsTheirResult() {
        View view = new View(activity);
        WindowInsets given = insets(WindowInsets.Type.statusBars(), 24);
        WindowInsets answer = insets(WindowInsets.Type.navigationBars(), 48);
        List<WindowInsetsCompat> seen = new ArrayList<>();
        // The callback records what it was given and answers with different insets, to show that
        // the dispatch returns the callback's answer, not its input.
        InsetsListener listener = new InsetsListener(view, (v, compat) -> {
            seen.add(compat);
            return WindowInsetsCompat.fromInsets(answer, v);
        });
        view.setOnApplyWindowInsetsListener(listener);
        // assertSame: the platform insets inside the returned compat come back as the exact object
        // the callback wrapped.
        assertSame(answer, view.dispatchApplyWindowInsets(given));
        // A freshly built compat of equal insets matches, because compat equality compares the
        // wrapped insets.
        assertEquals(Arrays.asList(WindowInsetsCompat.fromInsets(insets(WindowInsets.Type.statusBars(), 24), view)), seen);
        // The listener also keeps the compat it handed to the callbacks.
        assertEquals(seen.get(0), listener.lastInsets);
    }

    @Test
    public void belowApi30ARepeatIsRecognisedAndTheStoredViewHearsEachDispatch() {
        // SDK_INT is saved and forced to 29 to take the pre-30 path; finally restores it so later
        // tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            View stored = new View(activity);
            List<WindowInsets> heard = new ArrayList<>();
            // A listener kept in the stored view's tag records every dispatch that reaches it.
            stored.setTag((View.OnApplyWindowInsetsListener) (v, given) -> {
                heard.add(given);
                return given;
            });
            InsetsListener listener = new InsetsListener(stored, (v, compat) -> compat);
            WindowInsets first = insets(WindowInsets.Type.statusBars(), 24);
            // repeat equals first but is a different object, so the checks below can tell the two
            // apart.
            WindowInsets repeat = insets(WindowInsets.Type.statusBars(), 24);
            // Dispatched on fresh views, not the stored one; the callback returns its input, so
            // each call returns the insets passed in.
            assertSame(first, listener.onApplyWindowInsets(new View(activity), first));
            WindowInsetsCompat kept = listener.lastInsets;
            assertSame(repeat, listener.onApplyWindowInsets(new View(activity), repeat));
            // A repeat leaves the insets seen first in place.
            assertSame(kept, listener.lastInsets);
            // Both dispatches reach the tagged listener, the repeat included.
            assertEquals(Arrays.asList(first, repeat), heard);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void lightBarsSetAndClearedInDecorFlagsAndController() {
        Window window = activity.getWindow();
        // The API 30 controller writes both the legacy decor flags and the window's insets
        // controller, and the test checks both.
        InsetsControllerBase bars = new InsetsControllerApi30(window);
        View decor = window.getDecorView();
        WindowInsetsController controller = window.getInsetsController();
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        int appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        bars.setLightStatusBars(true);
        bars.setLightNavigationBars(true);
        // Masking keeps only the two light-bar bits and ignores any other flags.
        assertEquals(flags, decor.getSystemUiVisibility() & flags);
        assertEquals(appearance, controller.getSystemBarsAppearance() & appearance);
        // Clearing one bar leaves the other bar's bit set in both places.
        bars.setLightStatusBars(false);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, decor.getSystemUiVisibility() & flags);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, controller.getSystemBarsAppearance() & appearance);
        bars.setLightNavigationBars(false);
        assertEquals(0, decor.getSystemUiVisibility() & flags);
        assertEquals(0, controller.getSystemBarsAppearance() & appearance);
    }

    private static boolean focused(View view) {
        // Reads focus from the drawable state, which is what the view shows.
        for (int state : view.getDrawableState()) {
            if (state == android.R.attr.state_focused) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchViewShowsQueryFocusOnceSettled() {
        SearchView search = new SearchView(activity);
        View other = new View(activity);
        other.setFocusableInTouchMode(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(search);
        content.addView(other);
        // Focusing the query field inside does not mark the SearchView as focused until the looper
        // runs.
        search.getChildAt(0).requestFocus();
        assertFalse(focused(search));
        // Running the queued main-looper work lets the shown focus state settle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(focused(search));
        // Moving focus to the other view and idling again clears it.
        other.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(focused(search));
    }

    @Test
    public void detachedSearchViewReleasesOnlySuggestionsCursor() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        SearchView withSuggestions = new SearchView(activity);
        SearchView withOther = new SearchView(activity);
        SuggestionListener suggestions = new SuggestionListener();
        QueryListener other = new QueryListener();
        MatrixCursor suggestionRows = new MatrixCursor(new String[] {"_id"});
        MatrixCursor otherRows = new MatrixCursor(new String[] {"_id"});
        suggestions.update(suggestionRows);
        other.update(otherRows);
        // The adapters are written straight into the field, so no query or provider is needed.
        withSuggestions.mSuggestionsAdapter = suggestions;
        withOther.mSuggestionsAdapter = other;
        content.addView(withSuggestions);
        content.addView(withOther);
        // Removing both views detaches them; the idle lets any posted cleanup run.
        content.removeAllViews();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the SuggestionListener's cursor is cleared and closed; the plain QueryListener
        // keeps its cursor, still open.
        assertNull(suggestions.cursor);
        assertTrue(suggestionRows.isClosed());
        assertSame(otherRows, other.cursor);
        assertFalse(otherRows.isClosed());
    }

    @Test
    public void lifecycleEventsLeadToTheirStates() {
        // Events and expected states pair by index: pause and stop step back to STARTED and
        // CREATED.
        LifecycleEvent[] events = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME,
                LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP, LifecycleEvent.ON_DESTROY};
        LifecycleStage[] states = {LifecycleStage.CREATED, LifecycleStage.STARTED, LifecycleStage.RESUMED,
                LifecycleStage.STARTED, LifecycleStage.CREATED, LifecycleStage.DESTROYED};
        for (int i = 0; i < events.length; i++) {
            assertEquals(states[i], events[i].getTargetState());
        }
        // ON_ANY has no target state, so asking for one throws.
        assertThrows(IllegalArgumentException.class, LifecycleEvent.ON_ANY::getTargetState);
    }
}
