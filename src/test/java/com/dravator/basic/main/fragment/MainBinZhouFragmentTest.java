/*
 * Robolectric tests of the Binzhou main screen against the fake news server. openHome attaches the
 * screen to a bare FragmentActivity and polls until its page list is filled. The first test
 * expects the tabs to follow the server's shouye channels in order, without the service and AI
 * channels when store check is on for this build's version and channel. It also checks the page
 * type of each tab and that a title click changes page. The second test checks that the screen
 * opens on the page saved in preferences and follows a SelectMainPageEvent after that preference
 * changes.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.news.NewsListFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppUtils;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import newsserver.NewsServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainBinZhouFragmentTest {
    /**
     * The Robolectric application, used for navigation, preferences and version lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the server without a reset, so data from earlier tests in this class stays; the
     * screen is built through ARouter with the application as context and committed at once.
     */
    private MainBinZhouFragment openHome() throws Exception {
        NewsServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainBinZhouFragment home = (MainBinZhouFragment) ARouter.getInstance().build("/main/MainBinZhouFragment").navigation(app);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Polls up to 100 rounds of 20 ms sleep plus 100 ms of looper time until the pages exist;
        // the loop does not fail by itself, so a timeout shows up in the callers' assertions.
        for (int i = 0; i < 100 && home.fragmentList.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void showsTheServersHomeChannelsAsTabsAndPagesWithoutServiceAndAiInTheOpenMarket() throws Exception {
        // Store check on, site version equal to the app's version, and this build's UMENG_CHANNEL
        // in the open-market list: the case in which the service and AI channels are left out.
        AppThemeInstance theme = AppThemeInstance.getInstance();
        theme.setIsAndriodStoreCheck(1);
        theme.setSiteVersion(AppUtils.getVersionName(app));
        theme.setOpenMarket(Collections.singletonList(MetaDataUtils.getMetaData("UMENG_CHANNEL")));
        MainBinZhouFragment home = openHome();

        List<JsonObject> shown = new ArrayList<>();
        // Builds the expected tabs from the server's data: channels of group shouye in server
        // order, minus home_fuwu and home_ai.
        for (JsonElement e : NewsServer.data().getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            String alias = c.get("alias").getAsString();
            if (c.get("group").getAsString().equals("shouye") && !alias.equals("home_fuwu") && !alias.equals("home_ai")) {
                shown.add(c);
            }
        }
        CommonNavigator navigator = (CommonNavigator) home.magicIndicator.getNavigator();
        assertEquals(shown.size(), home.viewPager.getAdapter().getCount());
        for (int i = 0; i < shown.size(); i++) {
            // Each navigator title wraps an inner title view whose text must be the channel name.
            TextView title = (TextView) ((BadgePagerTitleView) navigator.getPagerTitleView(i)).getInnerPagerTitleView();
            assertEquals(shown.get(i).get("name").getAsString(), title.getText().toString());
            // the first channel (type 1) is the collapsing page, channels with a link their web page, others a news list
            Class<?> page = i == 0 ? MainCollapseFragment.class : shown.get(i).has("linkUrl") ? UrlChannelFragment.class : NewsListFragment.class;
            assertTrue(page.isInstance(home.fragmentList.get(i)));
        }
        ((View) ((BadgePagerTitleView) navigator.getPagerTitleView(2)).getInnerPagerTitleView()).performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
    }

    @Test
    public void startsOnTheSavedPageAndFollowsTheChoice() throws Exception {
        // Store check off, so the service channel stays and takes position 1.
        AppThemeInstance.getInstance().setIsAndriodStoreCheck(0);
        PreferenceUtils.putInt(app, "selectFragmentType", 1);
        MainBinZhouFragment home = openHome();

        // page 1 is the service channel, shown without the header bars
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals("home_fuwu", home.channels.get(1).getAlias());
        assertTrue(home.fragmentList.get(1) instanceof ServiceContentFragment);
        // On the service page the tab bar of the header is hidden.
        assertEquals(View.GONE, home.layoutHolder.tabContainer.getVisibility());

        PreferenceUtils.putInt(app, "selectFragmentType", 0);
        // The event makes the screen read the saved page again and switch to page 0, showing the
        // tab bar again.
        EventBus.getDefault().post(new SelectMainPageEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.layoutHolder.tabContainer.getVisibility());
    }
}
