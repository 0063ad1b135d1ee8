// Stand-in for the registrant the Flutter tool generates from the Dart side's plugin list (Flutter is a host, not
// rebuilt here): that list is not part of this build, so there are no plugins to register.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
