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
        int i = this.kind;
        SearchView searchView = this.searchView;
        // Kind 0 updates the focused state. Any other kind clears the suggestions adapter's cursor
        // with null, but only when it is a SuggestionListener.
        switch (i) {
            case 0:
                searchView.updateFocusedState();
                break;
            default:
                QueryListener queryListener = searchView.mSuggestionsAdapter;
                if (queryListener instanceof SuggestionListener) {
                    queryListener.update(null);
                    break;
                }
                break;
        }
    }
}
