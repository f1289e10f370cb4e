/*
 * A bare View subclass whose only addition is a public engine field that callers set and clear.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The view that shows the rendered screen; engine is null while no engine is attached.
 */
public final class RenderHostView extends View {
    public FlutterEngine engine;

    public RenderHostView(Context context) {
        super(context);
    }
}
