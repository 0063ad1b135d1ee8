/*
 * Robolectric tests for news list fragments. Each test builds an ARouter postcard with the route
 * and bundle a caller would use, shows the fragment through Screens.show, and waits with await
 * until the list loaded from NewsServer is bound. It then checks item ids, layout and the page a
 * tap opens. The server is reset and started before each test, and open records the host activity
 * so openedUrl can read the next started activity's WebBean.
 */
package app.news;

import static host.Screens.await;
import static host.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.news.adapter.ShortVideoAdapter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The label, custom-ratio, ask-politics and topic lists, each opened by its route with its bundle. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Builds the bundle's beans from JSON text.
     */
    private static final Gson GSON = new Gson();
    /**
     * Set by open; openedUrl reads started activities from it.
     */
    private FragmentActivity host;

    @Before
    public void startServer() throws Exception {
        NewsServer.reset();
        NewsServer.start();
    }

    private <F extends Fragment> F open(Postcard route) {
        // navigation() on a fragment route returns the fragment instance, and requireActivity
        // below relies on show having attached it.
        F fragment = show(route.navigation());
        host = fragment.requireActivity();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(BaseNewsListFragment fragment) {
        List<String> ids = new ArrayList<>();
        // Ids are collected in adapter order, so the list asserts also check order.
        for (NewsItemBean item : (List<NewsItemBean>) fragment.adapter.getData()) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static View row(RecyclerView list, int position) {
        // Null while that position has no bound view holder, which is why the tests await a row
        // before tapping it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The page the last tap opened in the web page screen. */
    private String openedUrl() {
        // Reading the recorded intent consumes it, so a later call sees the next started activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return ((WebBean) intent.getParcelableExtra("web_bean")).getUrl();
    }

    @Test
    public void theLabelListHoldsTheNewsOfItsLabelAndATapOpensOne() throws Exception {
        LabelNewsFragment fragment = open(ARouter.getInstance().build("/news/fragment/LabelNewsFragment").withString("KEY_NEWS_LABEL", "黄河"));
        // Waits for the data and for row 1's view, since a filled adapter may not have laid out
        // its rows yet.
        await(() -> ids(fragment).size() == 4 && row(fragment.recyclerView, 1) != null);
        assertEquals(Arrays.asList("n002", "n011", "n020", "b01"), ids(fragment));

        // Row 1 holds n011, so its page is the one opened.
        row(fragment.recyclerView, 1).performClick();
        assertTrue(openedUrl().endsWith("/h5/news/n011.html"));
    }

    @Test
    public void theGridShowsTheChannelsImagesAtTheGivenRatio() throws Exception {
        ChannelBean channel = GSON.fromJson("{\"id\":\"c_video\",\"name\":\"视频\"}", ChannelBean.class);
        CustomRatioNewsFragment fragment = open(ARouter.getInstance().build("/news/fragment/CustomRatioNewsFragment")
                .withParcelable("channel", channel).withString("custom_ratio", "3:4"));
        await(() -> ids(fragment).size() == 6 && row(fragment.recyclerView, 0) != null);
        // The custom-ratio list is a two-column grid.
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());

        View picture = row(fragment.recyclerView, 0).findViewById(R.id.iv_news_pic);
        assertEquals("3:4", ((ConstraintLayout.LayoutParams) picture.getLayoutParams()).dimensionRatio);
        // The ratio 3:4 is width to height, so height is width * 4 / 3, within one pixel of
        // rounding; for example, a width of 300 gives a height of 400.
        assertEquals(picture.getWidth() * 4 / 3.0, picture.getHeight(), 1);
        assertEquals("1:35", ((TextView) row(fragment.recyclerView, 0).findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void theAskPoliticsHeaderHoldsTheBannerAndTheChannelRow() throws Exception {
        ChannelBean channel = GSON.fromJson("{\"id\":\"c_wenzheng\",\"name\":\"问政\",\"alias\":\"wenzheng\",\"isShowSub\":1}", ChannelBean.class);
        AskPoliticsFragment fragment = open(ARouter.getInstance().build("/news/fragment/ZZGYAskPoliticsFragment").withParcelable("channel", channel));
        // Waits for the list, the visible banner, the channel row's adapter and that row's third
        // cell, which load separately.
        await(() -> ids(fragment).size() == 3 && fragment.carousel.getVisibility() == View.VISIBLE
                && fragment.channelAdapter != null && row(fragment.channelRecycler, 2) != null);
        assertEquals(Arrays.asList("w01", "w02", "w03"), ids(fragment));
        // Each cell of the channel row is itself a TextView.
        assertEquals("回复排行", ((TextView) row(fragment.channelRecycler, 2)).getText().toString());
        // A ColorDrawable with colour 0 is fully transparent.
        assertEquals(0, ((ColorDrawable) fragment.getView().getBackground()).getColor());

        // ViewPager2's first child is its inner RecyclerView, whose rows are the banner pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) fragment.carousel.getChildAt(0)).getChildAt(0);
        await(() -> row(pages, 0) != null);
        row(pages, 0).performClick();
        assertTrue(openedUrl().endsWith("/h5/news/wb1.html"));
    }

    @Test
    public void aShortVideoGroupIsAGridAndATapCarriesTheTopic() throws Exception {
        NewsTopicBean topic = GSON.fromJson("{\"id\":\"g_video\",\"topicGroupType\":2}", NewsTopicBean.class);
        TopicChannelListFragment fragment = open(ARouter.getInstance().build("/news/topicChannelListFragment").withParcelable("topicBean", topic));
        await(() -> ids(fragment).size() == 6 && row(fragment.recyclerView, 0) != null);
        // topicGroupType 2 gives the short-video adapter in a two-column grid.
        assertTrue(fragment.adapter instanceof ShortVideoAdapter);
        assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("黄河口日出", ((TextView) row(fragment.recyclerView, 0).findViewById(R.id.tv_short_video_title)).getText().toString());

        row(fragment.recyclerView, 0).performClick();
        assertTrue(openedUrl().endsWith("/h5/news/v01.html"));
        // Each item carries the group id as topicChildID.
        assertTrue(GSON.toJson(fragment.adapter.getItem(0)).contains("\"topicChildID\":\"g_video\""));
    }

    @Test
    public void anUnknownGroupShowsTheErrorView() throws Exception {
        NewsTopicBean topic = GSON.fromJson("{\"id\":\"g_gone\",\"topicGroupType\":1}", NewsTopicBean.class);
        TopicChannelListFragment fragment = open(ARouter.getInstance().build("/news/topicChannelListFragment").withParcelable("topicBean", topic));
        // The empty view's second child holds its state text.
        TextView state = (TextView) ((android.view.ViewGroup) fragment.getView().findViewById(R.id.empty_view)).getChildAt(1);
        // Passes only once that text is shown and equals the error string.
        await(() -> state.isShown() && state.getText().toString().equals(fragment.getString(R.string.empty_layout_error)));
    }

    @Test
    public void anUnpublishedTimelineIsAskedForAgainWithoutItsJsonPath() throws Exception {
        TopicDetailResult detail = GSON.fromJson("{\"id\":\"t_river\",\"detailJsonPath\":\"json/topic/t_river/detail.json\",\"version\":3}", TopicDetailResult.class);
        TopicTimeListFragment fragment = open(ARouter.getInstance().build("/news/TopicTimeChannelListFragment")
                .withParcelable("topicDetail", detail).withString("channelId", "c_home").withString("channelName", "首页"));
        await(() -> ids(fragment).size() == 5);
        assertEquals(Arrays.asList("n002", "n011", "n020", "b01", "n018"), ids(fragment));
        // detailJsonPath ends up empty, showing that the path was dropped when the list was asked
        // for again.
        assertEquals("", fragment.detailJsonPath);
    }
}
