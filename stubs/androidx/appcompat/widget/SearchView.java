// Stand-in for appcompat's SearchView: the served appcompat is an AAR, which Maven puts on no class
// path, and it keeps to itself the two members the project's code uses (the suggestions adapter and
// updating the focused state). Like the real view, it posts a SearchViewRunnable of kind 0 when the
// query field's focus changes, and one of kind 1 that releases the suggestions' cursor when it
// leaves the window.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QueryListener;
import unnamed.SearchViewRunnable;

public class SearchView extends LinearLayout {
    public QueryListener mSuggestionsAdapter;
    private final EditText queryField;
    private final SearchViewRunnable updateFocus = new SearchViewRunnable(this, 0);
    private final SearchViewRunnable releaseCursor = new SearchViewRunnable(this, 1);
    private boolean queryFocused;

    public SearchView(Context context) {
        super(context);
        // Only a bare EditText is added here, whereas appcompat's SearchView inflates its own
        // layout with search, close and voice buttons around the query field.
        this.queryField = new EditText(context);
        addView(this.queryField);
        this.queryField.setOnFocusChangeListener((view, hasFocus) -> post(this.updateFocus));
    }

    // The view's drawable state shows the query field's focus.
    public void updateFocusedState() {
        this.queryFocused = this.queryField.hasFocus();
        refreshDrawableState();
        invalidate();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return this.queryFocused ? mergeDrawableStates(state, FOCUSED_STATE_SET) : state;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this.updateFocus);
        post(this.releaseCursor);
        super.onDetachedFromWindow();
    }
}
