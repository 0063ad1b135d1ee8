/*
 * Robolectric tests of MainActivity that check what it sends across its Flutter engine's
 * messenger: the WeChat mini-program request made for the "doWX" call on the com.velretec/bzwang
 * channel, the initial route on flutter/navigation, and the route that later intents send on
 * com.velretec/route. Routes come from a launch intent's type and post_id extras, or from a
 * MobPush notification message's extras. SpyWXAPIFactory replaces WXAPIFactory's two-argument
 * factory for the whole class, so that each request the app hands to sendReq is recorded in a
 * static list that a test clears before reading.
 */
package com.velretec.bzwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.mob.pushsdk.MobPushNotifyMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.SpyWXAPIFactory.class)
public class MainActivityTest {
    /** The SDK's own api, with each request handed to sendReq kept (WeChat is not installed, so the SDK sends nothing). */
    @Implements(WXAPIFactory.class)
    public static class SpyWXAPIFactory {
        /**
         * Static, so it outlives a single test and holds requests from every activity built in the
         * same JVM.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            // Calls the three-argument overload, which this shadow does not replace, so the real
            // SDK object is built and the shadow does not recurse into itself.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
            // Every IWXAPI method is forwarded to the real api; sendReq's request is recorded
            // before forwarding, so it is kept whatever the real call returns.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
                if (m.getName().equals("sendReq")) {
                    sent.add((BaseReq) args[0]);
                }
                return m.invoke(api, args);
            });
        }
    }

    /**
     * The messenger of the engine the activity created, where its channels send and receive.
     */
    private static BinaryMessenger messenger(MainActivity activity) {
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    /**
     * Extras shaped like a push's payload: a content type and a post id.
     */
    private static Intent push(String type, String postId) {
        return new Intent().putExtra("type", type).putExtra("post_id", postId);
    }

    @Test
    public void doWXSendsTheMiniProgramPayRequest() {
        // Empties the static list so that index 0 below is this test's request.
        SpyWXAPIFactory.sent.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> args = new HashMap<>();
        args.put("phone", "5");
        args.put("type", "x");
        assertTrue(messenger(activity).deliver("com.velretec/bzwang", new MethodCall("doWX", args)));

        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) SpyWXAPIFactory.sent.get(0);
        // Phone "5" becomes player=5 and type "x" becomes type=x; with no order_sn argument
        // passed, order_sn is expected to be empty.
        assertEquals("/pages/pay/pay?order_sn=&player=5&type=x", req.path);
        assertEquals("YOUR_MINI_PROGRAM_ID", req.userName);
        assertEquals(0, req.miniprogramType);

        // each call gets its answer
        assertTrue(messenger(activity).deliver("com.velretec/bzwang", new MethodCall("other", args)));
        // Replies in call order: success for doWX, then notImplemented for the unknown method
        // "other".
        assertEquals(Arrays.asList("success", "notImplemented"), messenger(activity).replies("com.velretec/bzwang"));
    }

    @Test
    public void pushIntentGivesTheInitialRoute() {
        // Type "video" with post_id "42" is expected to give the route /video/42, and an intent
        // without extras gives "/".
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push("video", "42")).setup().get();
        assertEquals("/video/42", messenger(pushed).sent("flutter/navigation").get(0).arguments);
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("/", messenger(plain).sent("flutter/navigation").get(0).arguments);

        // the route of a notification message's extras
        HashMap<String, String> extras = new HashMap<>();
        extras.put("type", "video");
        extras.put("post_id", "9");
        // The same two keys carried inside a notification message under "msg" instead of as plain
        // extras.
        Intent message = new Intent().putExtra("msg", new MobPushNotifyMessage(extras));
        MainActivity notified = Robolectric.buildActivity(MainActivity.class, message).setup().get();
        assertEquals("/video/9", messenger(notified).sent("flutter/navigation").get(0).arguments);
    }

    @Test
    public void newDetailPushReachesTheRouteChannel() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(push("video", "7"));
        // Both intents arrive, but only one call is expected on the route channel: the detail
        // push, whose path /detail/42 is sent as JSON with an empty host.
        controller.newIntent(push("detail", "42"));

        List<MethodCall> calls = messenger(controller.get()).sent("com.velretec/route");
        assertEquals(1, calls.size());
        assertEquals("bzwroute", calls.get(0).method);
        assertEquals("{\"host\":\"\",\"path\":\"/detail/42\"}", calls.get(0).arguments);
    }
}
