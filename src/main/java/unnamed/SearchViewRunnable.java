package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        // Kind 0 updates the focused state. Any other kind clears the suggestions adapter's cursor
        // with null, but only when it is a SuggestionListener.
        switch (this.kind) {
            case 0:
                this.searchView.updateFocusedState();
                break;
            default:
                QueryListener suggestionsAdapter = this.searchView.mSuggestionsAdapter;
                if (suggestionsAdapter instanceof SuggestionListener) {
                    suggestionsAdapter.update(null);
                    break;
                }
                break;
        }
    }
}
