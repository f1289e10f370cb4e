// Stand-in for the Flutter embedding's FlutterActivity (the Flutter engine is a host, not rebuilt):
// an Activity whose onCreate makes the engine and lets the app configure it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Flutter's activity, this engine runs no Dart code and no view shows it.
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    /** The app registers its channels and platform views here; the engine itself needs none. */
    public void configureFlutterEngine(FlutterEngine engine) {
    }
}
