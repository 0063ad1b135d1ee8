// Stand-in for Flutter's BinaryMessenger (Flutter is a host, not rebuilt here): no bytes or codec; it keeps the handler
// set on each channel and the calls sent to Dart by channel, and delivers a call to a handler as the Dart side would.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    void send(String channel, MethodCall call) {
        sent(channel).add(call);
    }

    /** The calls sent to Dart on the channel, oldest first. */
    public List<MethodCall> sent(String channel) {
        return sent.computeIfAbsent(channel, k -> new ArrayList<>());
    }

    /** Delivers a call from the Dart side to the channel's handler; false when none is set. */
    public boolean deliver(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, new MethodChannel.Result() {
        });
        return true;
    }
}
