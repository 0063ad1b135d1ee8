/*
 * Shows a news list whose header holds an image carousel and a horizontal channel strip, both
 * inside one lazily inflated header view. Banner and channel-list results each call
 * ensureHeaderView first, so the carousel and strip fields point into the header before they are
 * filled. Every news-list result first requests the child channel list and then hands the content
 * to the shared list handling. Sticky-news filtering is a no-op, so the base class never moves
 * items out of the list.
 */
package app.news;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import channel.ChannelNavAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import io.CarouselHolder;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationUtils;

@Route(path = "/news/fragment/ZZGYAskPoliticsFragment")
public class AskPoliticsFragment extends NewsListFragment {


    public CarouselView2<NewsItemBean> carousel;
    public RecyclerView channelRecycler;
    public ChannelNavAdapter channelAdapter;


    @Override
    public void getData() {
        presenter.requestNewsData(channel, pageNum);
    }

    @Override
    public void handleBannerResult(NewsContentResult bannerBean) {
        // Must run before the empty check below, because it is what assigns carousel from the
        // header layout.
        ensureHeaderView();

        List<NewsItemBean> list = bannerBean.getList();
        // 数据为空时不显示轮播view
        if (list == null || list.isEmpty()) {
            carousel.setVisibility(View.GONE);
            return;
        }

        if (carousel == null) {
            carousel = new CarouselView2<>(context);
        }
        carousel.setVisibility(View.VISIBLE);

        // Each page inflates layout_carousel_img and loads the item's carousel image, using the
        // 16:9 default drawable while loading and on failure.
        carousel.setPages(new CarouselHolder<NewsItemBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_carousel_img;
            }

            @Override
            public void bindView(View view, NewsItemBean data) {
                ImageView ivImg = view.findViewById(R.id.iv_img);
                ImageLoader.loadImage(0, AskPoliticsFragment.this.getContext(), ivImg, data.getCarouselImg(),
                        R.drawable.vc_default_image_16_9,
                        R.drawable.vc_default_image_16_9);
            }
        }, list);
        carousel.setScale(1.0f);// 页面比例
        carousel.setIndicatorsVisibility(View.GONE);
        // The click index is passed on but not used; every tap opens the tapped item as a news
        // page.
        carousel.setOnItemClickListener((item, index) -> onCarouselItemClick(item, index));

        // The root background turns transparent only when the carousel has items; an empty banner
        // returns before this line and leaves the background unchanged.
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        ensureHeaderView();
        channelList = channelListResult.getList();

        // One adapter instance is reused across channel results, and only its data is swapped.
        if (channelAdapter == null) {
            channelAdapter = new ChannelNavAdapter();
        }
        channelRecycler.setAdapter(channelAdapter);
        // A null or empty channel list hides the strip and also clears the adapter, so channels
        // from an earlier result are not left in it.
        if (channelList != null && channelList.size() > 0) {
            channelRecycler.setVisibility(View.VISIBLE);
            channelAdapter.setNewData(channelList);
        } else {
            channelRecycler.setVisibility(View.GONE);
            channelAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // The child channel request is issued before the list content is processed, on every page
        // result.
        requestChildChannelList();
        handleNewsContentResult(result);
    }

    /** The header holds no sticky-news lists: sticky news stay in the list. */
    @Override
    public void filterStickyNews(NewsContentResult bean) {
    }

    @Override
    public void ensureHeaderView() {
        // The header is inflated only once. Later calls reuse the same view and the carousel and
        // strip fields found in it.
        if (headerView == null) {
            // With a null parent, the root's layout attributes from the XML are not applied; the
            // adapter's header container lays the view out.
            headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_zzgy_ask_politics, null);

            carousel = headerView.findViewById(R.id.carousel);
            channelRecycler = headerView.findViewById(R.id.rv_mid_nav);
        }

        // Both banner and channel handlers call this method, and the header-count check stops the
        // header from being added twice.
        if (adapter.getHeaderLayoutCount() < 1) {
            adapter.addHeaderView(headerView);
        }
    }

    private void onCarouselItemClick(final NewsItemBean bean, final int index) {
        NavigationUtils.openNews(context, bean);
    }

}
