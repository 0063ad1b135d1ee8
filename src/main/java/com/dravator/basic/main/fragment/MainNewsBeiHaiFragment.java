package com.dravator.basic.main.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.utils.ChannelCacheUtils;
import com.dravator.basic.main.R;

import lk.StatusBarUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * The news page of the BeiHai home ("xw"): the news channels (list code "xw") as tabs over their pages, below
 * the BeiHai home's header, which lies over the top of this page.
 */
@Route(path = "/main/MainNewsBeiHaiFragment")
public class MainNewsBeiHaiFragment extends MainFragment {

    @Override
    public void initViews() {
        super.initViews();
        ViewGroup.LayoutParams params = layoutHolder.placeholderView.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context) + UIUtil.dip2px(context, 44.0);
        layoutHolder.placeholderView.setLayoutParams(params);
    }

    @Override
    public void requestHomeChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode("xw");
        params.setUseCache(true);
        ChannelCacheUtils.loadChannelList(context, params, this::handleChannelResult);
    }

    /** Dark titles, as the BeiHai header is dark over this page. */
    @Override
    public IPagerTitleView createTabView(Context context, int index, String title) {
        ClipPagerTitleView titleView = (ClipPagerTitleView) super.createTabView(context, index, title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_34));
        return titleView;
    }
}
