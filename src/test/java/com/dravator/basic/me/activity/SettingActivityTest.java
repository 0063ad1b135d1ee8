/*
 * Drives the settings screen against the local news server and reads the server's stored data back
 * through NewsServer.data(). One test flips the wifi and recommend switches, waits for the
 * recommend change to reach the server's guest record, then builds a second activity from the same
 * intent to show both states were kept. Another signs a user in through UserHelper and taps logout
 * while this instance is registered on the default EventBus. It then checks the posted
 * LoginSuccessEvent, the local sign-out, the server's online flag and the closing screen. The last
 * test checks that the privacy row starts UrlActivity with a web bean and that the default-page
 * row opens the chooser in settings mode.
 */
package com.dravator.basic.me.activity;

import static host.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.activity.SelectFirstActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.me.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import newsserver.NewsServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import user.UserHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Collects LoginSuccessEvent posts while this instance is registered during the logout test.
     */
    private final List<LoginSuccessEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        events.add(event);
    }

    @Test
    public void switchesKeepTheirStateAcrossARestartAndTheRecommendSwitchReachesTheServer() throws Exception {
        NewsServer.start();
        // The reset brings the server's data back to its starting state before the switches are
        // read.
        NewsServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/me/activity/SettingActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class, started).setup();
        MyToggleButton wifi = first.get().findViewById(R.id.btn_wifi_switch);
        MyToggleButton recommend = first.get().findViewById(R.id.btn_recommend_switch);
        assertFalse(wifi.isChecked());
        // Starting values are wifi off and recommend on; the clicks below flip them to on and off.
        assertTrue(recommend.isChecked());
        wifi.performClick();
        recommend.performClick();
        // The recommend change is saved on the server, so the test waits until the guest record
        // shows 0.
        await(() -> NewsServer.data().getAsJsonObject("guest").get("recommendSwitch").getAsInt() == 0);
        // The first instance is destroyed before a second is built, so the second can only show
        // state that was stored.
        first.pause().stop().destroy();

        SettingActivity second = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        assertTrue(((MyToggleButton) second.findViewById(R.id.btn_wifi_switch)).isChecked());
        assertFalse(((MyToggleButton) second.findViewById(R.id.btn_recommend_switch)).isChecked());
    }

    @Test
    public void logoutSignsTheUserOutOnTheServerClearsItAndPostsTheEvent() throws Exception {
        NewsServer.start();
        NewsServer.reset();
        // The id matches the first entry of the server's users list, whose online flag is checked
        // after logout.
        UserHelper.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"u1001\",\"phone\":\"13800000001\"}", UserInfoBean.class));
        // Registered before the activity is built, so no event from the logout is missed.
        EventBus.getDefault().register(this);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.btn_logout).performClick();
        await(() -> !events.isEmpty());
        EventBus.getDefault().unregister(this);

        // Logout is reported as a LoginSuccessEvent whose user info is null.
        assertNull(events.get(0).userInfo);
        assertFalse(UserHelper.getInstance().isLogin());
        JsonObject user = NewsServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("u1001", user.get("id").getAsString());
        assertFalse(user.get("online").getAsBoolean());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkRowsOpenTheWebPageScreenAndTheDefaultPageRowOpensTheChooser() throws Exception {
        NewsServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.rl_privacy).performClick();
        // The start follows a server answer, so it is polled with peek, which leaves the intent in
        // place for the next line.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        WebBean bean = page.getParcelableExtra("web_bean");
        // with or without the siteId query, as the plain page's check answers
        assertTrue(bean.getUrl().startsWith("https://www.media-portal.example/html/privacyStatement.html"));
        // Both flags are expected; UrlActivityTest shows they give the page title and a back
        // arrow.
        assertTrue(page.getBooleanExtra("getHtmlTitle", false) && page.getBooleanExtra("isBack", false));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_default_main_fragment).getVisibility());
        activity.findViewById(R.id.rl_default_main_fragment).performClick();
        // This start needs no server answer, so it is read at once.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectFirstActivity.class.getName(), chooser.getComponent().getClassName());
        assertTrue(chooser.getBooleanExtra("isSetting", false));
    }

}
