// Stand-in for Flutter's BinaryMessenger (Flutter is a host, not rebuilt here): no bytes or codec; it keeps the handler
// set on each channel, the calls sent to Dart and the answers given to Dart by channel, and delivers a call to a handler
// as the Dart side would.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();
    private final Map<String, List<String>> replies = new HashMap<>();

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

    /** The answers the channel's handler gave to delivered calls, oldest first: "success", "error <code>", "notImplemented". */
    public List<String> replies(String channel) {
        return replies.computeIfAbsent(channel, k -> new ArrayList<>());
    }

    /** Delivers a call from the Dart side to the channel's handler; false when none is set. */
    public boolean deliver(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies(channel).add("success");
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies(channel).add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                replies(channel).add("notImplemented");
            }
        });
        return true;
    }
}
