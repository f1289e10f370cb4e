/*
 * A predicate over views: true when the view matches.
 */
package unnamed;

import android.view.View;

public interface ViewMatcher {
    boolean matchesView(View view);
}
