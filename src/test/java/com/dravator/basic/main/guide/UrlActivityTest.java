/*
 * Opens the web page screen by its route with a WebBean and the getHtmlTitle and isBack flags, and
 * checks the result under Robolectric. The WebView should load the bean's URL, the back arrow
 * should show, and a title reported to the page's WebChromeClient should become the header text.
 * The started intent is taken back from the shadow application and built by hand, because
 * Robolectric records starts instead of running them.
 */
package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    @Test
    public void routeOpensThePageWithItsTitleAndBackArrow() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(13, null, "https://www.media-portal.example/privacy.html"))
                .withBoolean("getHtmlTitle", true)
                .withBoolean("isBack", true)
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        UrlActivity activity = Robolectric.buildActivity(UrlActivity.class, started).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        // ShadowWebView records the last URL given to loadUrl; nothing is fetched.
        assertEquals("https://www.media-portal.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        // Calling the installed chrome client directly plays the page reporting its title. With
        // getHtmlTitle set, the screen copies that title into tv_title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Privacy");
        assertEquals("Privacy", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
