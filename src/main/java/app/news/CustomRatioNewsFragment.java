/*
 * Shows a channel's news in a two-column grid with 12dp spacing. The channel and a "custom_ratio"
 * string are read from the arguments, and both are given to the adapter when it is a
 * CustomRatioAdapter. Banner handling, sticky filtering and child-channel requests are overridden
 * as no-ops, so only the paged list is requested.
 */
package app.news;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.CustomRatioAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.ListSpaceDecoration;

@Route(path = "/news/fragment/CustomRatioNewsFragment")
public class CustomRatioNewsFragment extends NewsListFragment {
    public String customRatio;

    @Override
    public void getData() {
        // Skips the request when no presenter exists yet, instead of failing on a null presenter.
        if (presenter == null) return;
        presenter.requestNewsData(false, false, false, channel, pageNum);
    }

    @Override
    public void requestChildChannelList() {
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Replaces whatever channel the base class read with the bundle's "channel"
            // parcelable. customRatio stays null when the key is absent.
            channel = bundle.getParcelable("channel");
            customRatio = bundle.getString("custom_ratio");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The ratio and channel id reach the adapter only when it is the CustomRatioAdapter built
        // by getRecyclerAdapter. channel must be non-null here.
        if (adapter instanceof CustomRatioAdapter) {
            ((CustomRatioAdapter) adapter).setCustomRatio(customRatio);
            ((CustomRatioAdapter) adapter).setChannelId(channel.getId());
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new CustomRatioAdapter(context);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The same 12dp gap is converted to pixels for the current screen density and used for
        // both spacing arguments.
        return new ListSpaceDecoration(ScreenUtils.dip2px(context, 12), ScreenUtils.dip2px(context, 12));
    }

    @Override
    public void handleBannerResult(NewsContentResult bannerBean) {
    }

    @Override
    public void filterStickyNews(NewsContentResult bean) {
    }
}
