/*
 * Hosts the Flutter UI and links it to native push handling and mini-program launching.
 * configureFlutterEngine opens two method channels: one that Dart calls to launch a mini program
 * for payment, and one kept in a field so the activity can send routes to Dart. Push data in the
 * launching intent picks the first Flutter route, while push data in a later intent is sent over
 * the route channel. Both intent paths scan the parsed push entries the same way, with a later
 * match replacing an earlier one.
 */
package com.velretec.bzwang;

import android.content.Intent;

import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainActivity extends FlutterActivity {
    private final String bzwangChannelName = "com.velretec/bzwang";
    private final String routeChannelName = "com.velretec/route";

    /**
     * Set in configureFlutterEngine and read in onNewIntent, so the engine must be configured
     * before a new intent arrives.
     */
    private MethodChannel routeChannel;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        super.configureFlutterEngine(flutterEngine);

        routeChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), routeChannelName);
        // Only doWX is acted on and answered with success; any other call is answered as not implemented.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), bzwangChannelName).setMethodCallHandler((call, result) -> {
            String method = call.method;
            if ("doWX".equals(method)) {
                String orderId = call.argument("orderId");
                // A missing orderId becomes an empty string, but phone and type are passed through
                // even when null.
                launchMiniProgram(orderId == null ? "" : orderId, call.argument("phone"), call.argument("type"));
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    /**
     * Builds the pay page path from the three arguments and sends it through the WeChat API. A
     * null player or type appears as the text "null". For orderId A1, player 138 and type 2 the
     * path is /pages/pay/pay?order_sn=A1&player=138&type=2.
     */
    public final void launchMiniProgram(String orderId, String player, String type) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req launchReq = new WXLaunchMiniProgram.Req();
        launchReq.userName = "YOUR_MINI_PROGRAM_ID";
        launchReq.path = "/pages/pay/pay?order_sn=" + orderId + "&player=" + player + "&type=" + type;
        launchReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(launchReq);
    }

    @Override
    public String getInitialRoute() {
        try {
            JSONArray arr = MobPushUtils.parseMainPluginPushIntent(this.getIntent());
            String type = null;
            String postId = null;
            int length = arr.length();
            // Entries are checked in order, and each one that yields both keys replaces the
            // earlier pair, so the last match wins. An entry with from_tcp is never checked for
            // route keys, because the branches are exclusive.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = arr.getJSONObject(i);
                if (jsonObject != null) {
                    if (jsonObject.has("from_tcp")) {
                        jsonObject.getBoolean("from_tcp");
                    } else if (jsonObject.has("type") && jsonObject.has("post_id")) {
                        type = jsonObject.getString("type");
                        postId = jsonObject.getString("post_id");
                    } else if (jsonObject.has("msg")) {
                        // get returns Object, so this cast requires the parser to store the
                        // message object itself under msg.
                        MobPushNotifyMessage pushNotifyMessage = (MobPushNotifyMessage) jsonObject.get("msg");
                        if (pushNotifyMessage != null) {
                            HashMap<String, String> extras = pushNotifyMessage.getExtrasMap();
                            if (extras.containsKey("type") && extras.containsKey("post_id")) {
                                // The message's extras give the route, as an entry's own keys do.
                                type = extras.get("type");
                                postId = extras.get("post_id");
                            }
                        }
                    }
                }
            }

            // Both values must be found. For example, type detail and post_id 42 give /detail/42;
            // otherwise the default route is used.
            return type != null && postId != null ? "/" + type + "/" + postId : super.getInitialRoute();
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, which lets this override keep its inherited
            // signature.
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JSONArray arr = MobPushUtils.parseMainPluginPushIntent(intent);
            String type = null;
            String postId = null;
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = arr.getJSONObject(i);
                if (jsonObject != null) {
                    if (jsonObject.has("from_tcp")) {
                        jsonObject.getBoolean("from_tcp");
                    } else if (jsonObject.has("type") && jsonObject.has("post_id")) {
                        type = jsonObject.getString("type");
                        postId = jsonObject.getString("post_id");
                    } else if (jsonObject.has("msg")) {
                        MobPushNotifyMessage pushNotifyMessage = (MobPushNotifyMessage) jsonObject.get("msg");
                        if (pushNotifyMessage != null) {
                            HashMap<String, String> extras = pushNotifyMessage.getExtrasMap();
                            if (extras.containsKey("type") && extras.containsKey("post_id")) {
                                // The message's extras give the route, as an entry's own keys do.
                                type = extras.get("type");
                                postId = extras.get("post_id");
                            }
                        }
                    }
                }
            }

            // Only detail pushes are sent on. A post_id of 42 sends JSON text with path /detail/42
            // and an empty host to the Dart bzwroute handler.
            if (type != null && postId != null && "detail".equals(type)) {
                this.routeChannel.invokeMethod("bzwroute", "{\"host\":\"\",\"path\":\"/detail/" + postId + "\"}");
            }

            // Runs after any route is sent, so the activity's own intent handling still happens
            // unless parsing throws.
            super.onNewIntent(intent);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
