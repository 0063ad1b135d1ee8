/*
 * Robolectric tests of the Beihai main screen against the fake news server. The screen builds one
 * tab and page per supported channel of the sy list, linking pages with a URL to a web page with a
 * back button. The tests also check that an empty channel result hides the pager and a full one
 * shows it again, that the search icon takes the colour of the current page, and that the
 * earn-seashell icon opens the coins page. The second test checks which page the screen opens on:
 * the one saved in preferences, or one asked for before the pages exist.
 */
package com.dravator.basic.main.fragment;

import static host.Screens.await;
import static host.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;

import java.util.Arrays;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainBeiHaiFragmentTest {

    @Before
    public void startServer() throws Exception {
        // Reset before start so earlier changes to the server data do not carry over.
        NewsServer.reset();
        NewsServer.start();
    }

    /**
     * Opens the screen by its route and attaches it through show.
     */
    private static MainBeiHaiFragment open() {
        return show(ARouter.getInstance().build("/main/MainBeiHaiFragment").navigation());
    }

    @Test
    public void theSyListGivesTheNewsAndServiceTabsWithTheirPages() throws Exception {
        // the sy list is xw, shiting, fuwu2: shiting gets no tab and no page
        MainBeiHaiFragment fragment = open();
        await(() -> fragment.viewPager.getAdapter() != null);
        // The shiting channel gets no title, so the server's three entries become two tabs.
        assertEquals(Arrays.asList("新闻", "服务"), fragment.channelTitles);
        assertEquals(2, fragment.viewPager.getAdapter().getCount());
        assertTrue(fragment.channelFragments.get(0) instanceof MainNewsBeiHaiFragment);
        assertTrue(fragment.channelFragments.get(1) instanceof UrlChannelFragment);
        // The service page's arguments carry its channel, its web bean with the link, and the flag
        // for a back button.
        Bundle link = fragment.channelFragments.get(1).getArguments();
        assertEquals("fuwu2", ((ChannelBean) link.getParcelable("channel")).getAlias());
        assertEquals("https://www.bzw.example/service/index.html", ((WebBean) link.getParcelable("web_bean")).getUrl());
        assertTrue(link.getBoolean("SHOW_LEFT_BACK"));

        // an empty answer hides the pager, a later list shows it again
        ChannelListResult loaded = fragment.channelListResult;
        // An empty ChannelListResult hides the pager; feeding back the kept result makes it
        // visible again.
        fragment.handleChannelResult(new ChannelListResult());
        assertEquals(View.GONE, fragment.viewPager.getVisibility());
        fragment.handleChannelResult(loaded);
        assertEquals(View.VISIBLE, fragment.viewPager.getVisibility());

        // the icons take the page's colour
        fragment.viewPager.setCurrentItem(1);
        // On page 1 the search icon is tinted white with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), fragment.searchIcon.getColorFilter());

        // the earn-seashell icon opens the coins page
        fragment.getView().findViewById(com.dravator.basic.main.R.id.iv_earn_seashell).performClick();
        // The coins page is started through the application, so its shadow holds the intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(((WebBean) started.getParcelableExtra("web_bean")).getUrl().contains("/statics/coins-h5/"));
    }

    @Test
    public void itStartsOnTheSavedPageOrOnThePageAskedForBeforeThePagesExist() throws Exception {
        // The saved value 1 makes the screen open on page 1 once its pages exist.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "selectFragmentType", 1);
        MainBeiHaiFragment saved = open();
        await(() -> saved.viewPager.getAdapter() != null);
        assertEquals(1, saved.viewPager.getCurrentItem());

        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "selectFragmentType", 0);
        MainBeiHaiFragment asked = open();
        // Asked for before the adapter exists; the request is kept and applied, giving page 1 even
        // though the saved value is 0.
        asked.setCurrentPosition(1);
        await(() -> asked.viewPager.getAdapter() != null);
        assertEquals(1, asked.viewPager.getCurrentItem());
    }
}
