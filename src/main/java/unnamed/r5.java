package unnamed;

import android.view.View;

public interface r5 {
    boolean matchesView(View view);
}
