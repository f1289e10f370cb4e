// Stand-in for the Flutter engine (a host, not rebuilt): the renderer, the messenger to the Dart
// side, and the platform-view registry that the Dart screen creates its native views from.
package io.flutter.embedding.engine;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.HashMap;
import java.util.Map;

import unnamed.FrameCallback;

public class FlutterEngine {
    public final FlutterRenderer renderer = new FlutterRenderer(new FlutterJNI());
    public final DartMessenger dartExecutor = new DartMessenger();
    private final Context context;
    private final Map<String, FrameCallback> viewFactories = new HashMap<>();

    public FlutterEngine(Context context) {
        // Unlike Flutter's engine, building this one loads no native code and starts no Dart
        // isolate; the context serves only the view factories.
        this.context = context;
    }

    public void registerViewFactory(String viewType, FrameCallback factory) {
        viewFactories.put(viewType, factory);
    }

    /** Creates a platform view as the Dart screen asks for it. */
    public View createView(String viewType, int viewId, Object args) {
        FrameCallback factory = viewFactories.get(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("no platform view factory for " + viewType);
        }
        return factory.create(context, viewId, args);
    }
}
