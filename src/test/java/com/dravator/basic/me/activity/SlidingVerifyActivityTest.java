/*
 * Opens the sliding-verification screen by its route and plays the web page's side of the exchange
 * under Robolectric. The WebView should load the verification page with hideTopView=1. The object
 * registered as the app JavaScript interface, an UrlFragment.JsBridge, is called directly, the way
 * the page's script would call it. A verified id finishes the activity with RESULT_OK and the id
 * in the slidingVerifyId extra; back finishes it with RESULT_CANCELED.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.UrlFragment;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingVerifyActivityTest {
    private SlidingVerifyActivity activity;

    @Before
    public void openThroughItsRoute() throws Exception {
        NewsServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/activity/SlidingVerifyActivity").navigation(app);
        activity = Robolectric.buildActivity(SlidingVerifyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void verifyPageReportFinishesWithTheVerifiedId() {
        WebView webView = activity.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL is passed as the failure message. Only its scheme and its path end are fixed, so
        // the host part may vary.
        assertTrue(url, url.startsWith("http") && url.endsWith("/h5/sliding-verify/index.html?hideTopView=1"));

        // what the page's script does: window.app.slidingVerifySuccess(id)
        UrlFragment.JsBridge page = (UrlFragment.JsBridge) shadowOf(webView).getJavascriptInterface("app");
        // The first call passes an empty id and must leave the activity open. The looper is idled
        // after each call so any work the bridge posts has run before the check.
        page.slidingVerifySuccess("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        page.slidingVerifySuccess("verify-42");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result code and data intent are what a caller that started this screen for a result
        // receives.
        assertEquals("verify-42", shadowOf(activity).getResultIntent().getStringExtra("slidingVerifyId"));
    }

    @Test
    public void backCancels() {
        // Back finishes the screen with RESULT_CANCELED and returns no id.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
