// Stand-in for the Flutter embedding's FlutterActivity (Flutter is a host, not rebuilt here): an Activity whose onCreate
// creates the engine, lets the subclass configure it and sends the initial route to the Dart side.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter/navigation")
                .invokeMethod("setInitialRoute", getInitialRoute());
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getInitialRoute() {
        return "/";
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
