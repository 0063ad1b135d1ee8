/*
 * Robolectric tests of the channel news list page against the fake news server. They cover paging
 * to the last page and refresh, dropping an item repeated across pages, the error state, praise
 * labels with and without counts, the sticky list below the banner, and reporting of float advert
 * exposures. Each test starts from a reset server, opens the page by its route with a channel
 * parsed from JSON, and polls with the local await until the server's answers have been applied.
 */
package app.news;

import static host.Screens.show;
import static host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.PopDataCache;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;
import remoteconfig.RemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    /**
     * Set by open(); items() and the tests read the fragment from here.
     */
    private NewsListFragment fragment;

    @Before
    public void startServer() throws Exception {
        NewsServer.reset();
        NewsServer.start();
    }

    /** Opens the channel's page by its route, as a channel tab does. */
    private NewsListFragment open(String channelJson) throws Exception {
        ChannelBean channel = new Gson().fromJson(channelJson, ChannelBean.class);
        fragment = show(ARouter.getInstance().build("/news/fragment/NewsFragment").withParcelable("channel", channel).navigation());
        return fragment;
    }

    /** Runs the main looper until the server's answers are in and done holds. */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private List<NewsItemBean> items() {
        // Unchecked cast: the adapter's data is taken to hold NewsItemBean rows.
        return fragment.adapter.getData();
    }

    @Test
    public void pagesOfAChannelLoadToTheLastAndRefreshReplacesThem() throws Exception {
        // isShowSub 1 is the case in which the child channels are expected above the list.
        open("{\"id\":\"c_home\",\"name\":\"首页\",\"alias\":\"home\",\"isShowSub\":1}");
        // page 1: ten items, the two sticky ones moved to the header; banner and child channels above
        await(() -> items().size() == 8 && fragment.bannerView.getVisibility() == View.VISIBLE && fragment.channelList != null);
        // The first row is n003 because n001 and n002 are the two sticky items taken into the
        // header.
        assertEquals("n003", items().get(0).getId());
        assertEquals(2, fragment.stickyNews.size());
        assertEquals(View.VISIBLE, fragment.topBannerList.getVisibility());
        assertEquals(2, fragment.channelList.size());

        // Page two adds ten rows (8 + 10 = 18); page three adds only three (21), after which
        // noMoreData must be set.
        fragment.onLoadMore(fragment.refreshLayout);
        await(() -> items().size() == 18);
        fragment.onLoadMore(fragment.refreshLayout);
        await(() -> items().size() == 21);
        assertTrue(fragment.noMoreData);

        // Refresh drops the loaded pages and goes back to the eight rows of page one.
        fragment.refresh();
        await(() -> items().size() == 8);
        assertEquals("n003", items().get(0).getId());
    }

    @Test
    public void anItemShownOnAPageIsNotShownAgainOnTheNext() throws Exception {
        open("{\"id\":\"c_home\",\"name\":\"首页\",\"alias\":\"home\"}");
        await(() -> items().size() == 8);
        // a new item comes in at the top, so page 2 starts with the last item of page 1
        JsonObject fresh = JsonParser.parseString("{\"id\":\"n100\",\"title\":\"新闻\",\"channelId\":\"c_home\",\"publishTime\":\"\"}").getAsJsonObject();
        // Inserting at index 0 of the server's list shifts every item down one place, so page two
        // repeats page one's last item; the page then gives 8 + 9 = 17 rows, and the set of 17
        // shows none appears twice.
        NewsServer.data().getAsJsonArray("news").asList().add(0, fresh);

        fragment.onLoadMore(fragment.refreshLayout);
        await(() -> items().size() == 17);
        assertEquals(17, new HashSet<>(items()).size());
    }

    @Test
    public void aFailedAnswerShowsTheErrorState() throws Exception {
        // c_gone is taken as a channel whose request fails, so the empty view shows its error
        // text.
        open("{\"id\":\"c_gone\",\"name\":\"无\",\"alias\":\"gone\"}");
        // The state text is the second child of the empty view.
        TextView state = (TextView) ((android.view.ViewGroup) fragment.getView().findViewById(R.id.empty_view)).getChildAt(1);
        await(() -> state.isShown() && state.getText().toString().equals(fragment.getString(R.string.empty_layout_error)));
    }

    @Test
    public void withoutLoadedPropertiesARowShowsNoCountsAndItsPraiseStillReachesTheServer() throws Exception {
        // Without this property the rows show bare labels, 赞 and 收藏, with no counts.
        RemoteConfig.getInstance().getConfig().remove("showNewsViewOnNewsList");
        open("{\"id\":\"c_home\",\"name\":\"首页\",\"alias\":\"home\"}");
        RecyclerView list = fragment.recyclerView;
        // Adapter position 0 is the header, so position 1 is the first news row, n003.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView praise = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise);
        assertEquals("赞", praise.getText().toString());
        assertEquals("收藏", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_collect)).getText().toString());

        tap(praise);
        await(() -> ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise)).isSelected());
        // Index 2 of the server's news array is n003; its count rises from 2 to 3 even though the
        // row shows no count.
        assertEquals(3, NewsServer.data().getAsJsonArray("news").get(2).getAsJsonObject().get("praiseNum").getAsInt());
        assertEquals("赞", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void aPraiseAndItsUndoingAreCountedByTheServerAndRedrawnInTheRow() throws Exception {
        // With the property true, the labels carry counts, such as "赞 2".
        RemoteConfig.getInstance().getConfig().addProperty("showNewsViewOnNewsList", true);
        open("{\"id\":\"c_home\",\"name\":\"首页\",\"alias\":\"home\"}");
        RecyclerView list = fragment.recyclerView;
        // the first row after the header is n003, with the counts the server keeps
        await(() -> list.findViewHolderForAdapterPosition(1) != null
                && "赞 2".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise)).getText().toString()));

        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise));
        await(() -> "赞 3".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise)).getText().toString()));
        assertEquals(3, NewsServer.data().getAsJsonArray("news").get(2).getAsJsonObject().get("praiseNum").getAsInt());

        // a second tap (after the double-tap guard) takes the praise back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick is used here, after the looper clock moved one second, so the double-tap
        // guard lets the second tap through.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise).performClick();
        await(() -> "赞 2".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise)).getText().toString()));
        // Undoing the praise brings the server count back from 3 to 2.
        assertEquals(2, NewsServer.data().getAsJsonArray("news").get(2).getAsJsonObject().get("praiseNum").getAsInt());
    }

    @Test
    public void stickyNewsOfTheBelowListGoAwayWhenARefreshBringsNone() throws Exception {
        // Style 7 puts sticky items into the list below the banner, one item in this data.
        RemoteConfig.getInstance().getConfig().addProperty("topNewsStyle", 7);
        open("{\"id\":\"c_home\",\"name\":\"首页\",\"alias\":\"home\"}");
        await(() -> items().size() == 8 && fragment.belowBannerAdapter.getItemCount() == 1);
        // With isTop removed from every server item, a refresh brings no sticky items, so all ten
        // come back as rows.
        for (JsonElement item : NewsServer.data().getAsJsonArray("news")) {
            item.getAsJsonObject().remove("isTop");
        }
        fragment.refresh();
        await(() -> items().size() == 10);
        // Removed again before the assertions, so tests that share the RemoteConfig singleton see
        // the default.
        RemoteConfig.getInstance().getConfig().remove("topNewsStyle");
        assertEquals(0, fragment.belowBannerAdapter.getItemCount());
        assertEquals(View.GONE, fragment.belowBannerList.getVisibility());
    }

    /** The exposures of the float advert ad1 the server counted. */
    private static int exposures() {
        // A missing table or missing entry counts as zero exposures.
        JsonObject counted = NewsServer.data().getAsJsonObject("advertExposures");
        return counted == null || !counted.has("ad1") ? 0 : counted.get("ad1").getAsInt();
    }

    @Test
    public void cachedFloatAdsShownAgainReplaceTheShownOnesAndEachShowIsReportedOnce() throws Exception {
        open("{\"id\":\"c_local\",\"name\":\"本地\",\"alias\":\"local\"}");
        // Waits until the float adverts of c_local are cached and the list has rows.
        await(() -> PopDataCache.getInstance().getPopDataList("c_local") != null && !items().isEmpty());
        // Lets the exposures from the first show reach the server before the baseline is taken.
        Thread.sleep(200);
        int before = exposures();
        // Two shows from the cache must add exactly two exposures, one per show.
        fragment.loadCachedFloatAds();
        fragment.loadCachedFloatAds();
        await(() -> exposures() >= before + 2);
        // Waits a little longer so any extra report would show up in the count.
        Thread.sleep(200);
        assertEquals(before + 2, exposures());
        ViewGroup root = (ViewGroup) fragment.getView();
        int floats = 0;
        // Counts the root's children that contain a float advert; after two shows only one may
        // remain, as each show replaces the last.
        for (int i = 0; i < root.getChildCount(); i++) {
            floats += root.getChildAt(i).findViewById(R.id.cl_mid_news) == null ? 0 : 1;
        }
        assertEquals(1, floats);
    }
}
