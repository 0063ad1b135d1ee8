/*
 * Shows a home screen with at most two channel pages, a news page and a linked web page, in a
 * ViewPager under a MagicIndicator tab strip. initData takes the first footer entry of the app
 * theme, or a default news entry, and calls requestChannelData. That method reads channels from
 * the cache, from the last loaded list or from the network, and each path ends in
 * handleChannelResult. handleChannelResult calls applyChannels, which refills four parallel lists
 * and rebuilds both adapters in initAdapter, then picks the start page. The view fields bound in
 * initWidget must be set before any channel request runs.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.news.adapter.HomeFragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.ChannelCacheUtils;
import com.dravator.basic.dao.utils.SkinImageUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.HuiZhouHomeViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import lk.ChannelFragmentFactory;
import navigation.NavigationUtils;
import lk.ScanNavigator;
import lk.StatusBarUtils;

import ll.PageTracker;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import vo.ChannelTab;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Registered under an ARouter path, so other code can build this fragment by path instead of by
 * class.
 */
@Route(path = "/main/MainBeiHaiFragment")
public class MainBeiHaiFragment extends BaseFragment {


    /**
     * The view fields are found in initWidget and are used by every channel and click method
     * below.
     */
    public MagicIndicator magicIndicator;
    public HuiZhouHomeViewPager viewPager;
    public EmptyLayout emptyLayout;


    public ImageView searchIcon;
    public ImageView scanIcon;//扫描入口

    public HomeFragmentPagerAdapter viewPagerAdapter;
    public View headerView;

    public FootListBean footBean;

    public ChannelListResult channelListResult;
    public CommonNavigator commonNavigator;

    /**
     * channelTitles, channels, channelFragments and channelTabs are parallel: entry i of each
     * describes page i. applyChannels clears and refills all four together, and the navigator
     * adapter reads channelTitles each time it counts or builds titles.
     */
    public ArrayList<String> channelTitles = new ArrayList<>();
    public List<ChannelBean> channels = new ArrayList<>();
    public List<Fragment> channelFragments = new ArrayList<>();
    public List<ChannelTab> channelTabs = new ArrayList<>();
    /**
     * Search tab passed to openSearch; the search click copies page 0 or 1 into it, and any other
     * page keeps the last value.
     */
    public int searchTabIndex = 0;
    /**
     * Holds the last page type read from the "selectFragmentType" preference in selectPage.
     */
    public int type = 0;
    public int currentItem = 0;
    /** setCurrentPosition chose the start page before the pages existed. */
    private boolean positionRequested;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_beihai;
    }

    /**
     * Runs on every applyChannels call, so each channel list gets a new pager adapter and
     * navigator. With the offscreen limit of 2 and at most two pages, both pages stay alive once
     * created.
     */
    private void initAdapter() {
        viewPagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setOffscreenPageLimit(2);
        viewPagerAdapter.setFragments(channelFragments);
        viewPagerAdapter.setChannelTabs(channelTabs);
        viewPager.setAdapter(viewPagerAdapter);

        magicIndicator.setBackgroundResource(R.drawable.beihai_shape_home_tab_bg);

        commonNavigator = new CommonNavigator(context);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channelTitles == null ? 0 : channelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // Titles are dark (color_34) while page 0 is showing and white otherwise.
                // onPageSelected calls notifyDataSetChanged, so the titles are rebuilt with the
                // new color on each page change.
                int titleColor = ContextCompat.getColor(context, viewPager.getCurrentItem() == 0 ? R.color.color_34 : R.color.white);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(channelTitles.get(index));
                clipPagerTitleView.setTextColor(titleColor);
                // The clip color is drawn on the part of the title covered by the indicator, so
                // the selected tab shows the theme color.
                clipPagerTitleView.setClipColor(AppThemeInstance.getInstance().getThemeColor());
                int padding = UIUtil.dip2px(context, 17.0);
                clipPagerTitleView.setPadding(padding, 0, padding, 0);
                clipPagerTitleView.setOnClickListener(v -> selectItem(index, v));
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            private void selectItem(int index, View v) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Gives a pill inset 1dp inside a 34dp strip: line height 34 - 2*1 = 32dp and
                // radius 16dp. At density 3 that is 102px, a 3px offset, a 96px line and a 48px
                // radius.
                final float height = UIUtil.dip2px(context, 34.0);
                float offset = UIUtil.dip2px(context, 1.0);
                float lineHeight = height - offset * 2;
                indicator.setLineHeight(lineHeight);

                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(offset);
                indicator.setXOffset(offset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        // The listeners of an earlier call (this one and the indicator's) go before both are added again.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // The search and scan icons use the same color rule as the titles, so the header
                // stays readable on the first page.
                int color;
                if (i == 0) {
                    color = ContextCompat.getColor(context, R.color.color_34);
                } else {
                    color = ContextCompat.getColor(context, R.color.white);
                }
                searchIcon.setColorFilter(color);
                scanIcon.setColorFilter(color);
                navigatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // ViewPagerHelper.bind adds the indicator's own page listener. It is added after
        // clearOnPageChangeListeners, so it survives the clear.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Without footer entries, a default bean with the news tool type is used, so the
        // ChannelTab objects built in applyChannels always get a tool type.
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        if (appTheme.getFootList().size() > 0) {
            footBean = appTheme.getFootList().get(0);
        } else {
            footBean = new FootListBean();
            footBean.setToolType(AppTheme.ToolType.news.name());
        }

        requestChannelData(footBean);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        headerView = rootView.findViewById(R.id.layout_home_header);
        viewPager = rootView.findViewById(R.id.view_pager);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        magicIndicator = rootView.findViewById(R.id.magicIndicator);
        searchIcon = rootView.findViewById(R.id.iv_search);
        scanIcon = rootView.findViewById(R.id.iv_scan);
        ImageView ivEarnSeashell = rootView.findViewById(R.id.iv_earn_seashell);

        // Tapping the skin image opens a web page; the cloud count app id is placed in the page
        // query.
        SkinImageUtils.loadSkinImage(ivEarnSeashell, "icon_earn_seashell.png");
        ivEarnSeashell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appId = AppFeatureFlags.getCloudCountAppId();
                String h5Url = "https://cloud.example/statics/coins-h5/index.html#/?appId=" + appId + "&hideTopView=1&showstatusbar=0";
                NavigationUtils.openWebPage(context, h5Url);
            }
        });
        // The entry is hidden in open-market mode, although its click listener stays set.
        if (AppThemeInstance.getInstance().isInOpenMarket(context)) {
            ivEarnSeashell.setVisibility(View.GONE);
        }

        // The cast assumes the header sits in a FrameLayout, and any other parent throws
        // ClassCastException. The top margin equal to the status bar height moves the header below
        // the status bar.
        ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) headerView.getLayoutParams();
        params.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        headerView.setLayoutParams(params);

        SkinImageUtils.loadSkinImage(scanIcon, "icon_main_scan_beihai.png");
        // applySingleDebouncing drops quick repeat taps, so one tap starts one scan and one
        // search.
        ClickUtils.applySingleDebouncing(scanIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanNavigator.INSTANCE.startScan(MainBeiHaiFragment.this);
            }
        });
        SkinImageUtils.loadSkinImage(searchIcon, "icon_main_search_beihai.png");
        ClickUtils.applySingleDebouncing(searchIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 0) {
                    searchTabIndex = 0;
                } else if (viewPager.getCurrentItem() == 1) {
                    searchTabIndex = 1;
                }
                NavigationUtils.openSearch(null, searchTabIndex, false);
            }
        });
        // Records a page view under this class's full name once the widgets are set up.
        PageTracker.INSTANCE.track(this.getClass().getName());
    }

    /**
     * 请求栏目列表数据
     */
    public void requestChannelData(FootListBean footListBean) {
        // Uses the cache by default.
        requestChannelData(footListBean, true);
    }

    /**
     * 加载栏目列表，可选择是否使用缓存
     */
    public void requestChannelData(FootListBean footListBean, boolean useCache) {
        // The skeleton stays until handleChannelResult hides it. A callback that never fires
        // leaves it showing.
        emptyLayout.setErrorType(EmptyLayout.SKELETON_LOADING);
        //重新请求栏目
        String pid = "sy";
        ChannelListParams params = new ChannelListParams();
        params.setCode(pid);
        params.setUseCache(useCache);
        params.setUseLocalSort(true);
        // There are three paths. If a cached list exists for the pid, it is used unless its id is
        // empty, in which case the network is asked. Otherwise, if the last loaded pid equals this
        // pid, that last list is loaded. Otherwise the network is asked.
        if (ChannelCacheUtils.hasCachedChannels(params.getPid())) {
            ChannelListResult result = ChannelCacheUtils.getCachedChannelList(params.getPid());
            if (TextUtils.isEmpty(result.getId())) {
                requestChannelList(params);
            } else {
                handleChannelResult(result);
            }
        } else if (!TextUtils.isEmpty(ChannelCacheUtils.getLastPid()) && !TextUtils.isEmpty(params.getPid()) && TextUtils.equals(ChannelCacheUtils.getLastPid(), params.getPid())) {
            ChannelCacheUtils.loadLastChannelList(new ChannelCacheUtils.ChannelCallback() {
                @Override
                public void onChannelResult(ChannelListResult result) {
                    handleChannelResult(result);
                }
            });
        } else {
            requestChannelList(params);
        }
    }

    private void requestChannelList(ChannelListParams params) {
        // Both the network path and the last-list path deliver their result through
        // handleChannelResult.
        ChannelCacheUtils.loadChannelList(context, params, new ChannelCacheUtils.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                handleChannelResult(result);
            }
        });
    }

    /**
     * A null or empty result hides the pager, shows the empty state, and leaves the previous
     * channelListResult and lists as they were; a later non-empty result shows the pager again.
     */
    public void handleChannelResult(ChannelListResult result) {
        // Hiding comes first, so the loading skeleton goes away on the empty path as well before
        // NODATA is shown.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        channelListResult = result;
        viewPager.setVisibility(View.VISIBLE);
        applyChannels(result.getList());
    }

    public Fragment createChannelFragment(ChannelBean channelBean) {
        return ChannelFragmentFactory.create(context, channelBean);
    }

    /**
     * Only alias "xw", which becomes the news fragment, and alias "fuwu2", which becomes a web
     * link fragment outside the open market, become pages. They keep input order and the loop
     * stops at two pages. Example: [xw, a, fuwu2, b] gives pages xw and fuwu2 and stops before b.
     * Two "xw" entries give two news pages.
     */
    public void applyChannels(List<ChannelBean> dataList) {
        channels.clear();
        channelTitles.clear();
        channelFragments.clear();
        channelTabs.clear();

        for (ChannelBean channelBean : dataList) {
            if (channelBean.getAlias().equals("xw")) {
                channels.add(channelBean);
                channelTitles.add(channelBean.getName());
                // The tab is added before the fragment here and after it in the other branch; both
                // branches add one entry to each list, so indexes stay aligned.
                channelTabs.add(new ChannelTab(footBean.getToolType(), channelBean.getName(), channelBean.getId()));
                Fragment fragment = (Fragment)
                        ARouter.getInstance()
                                .build("/main/MainNewsBeiHaiFragment")
                                .withInt("FOOT_INDEX", 0)
                                .navigation();
                channelFragments.add(fragment);
            } else if (channelBean.getAlias().equals("fuwu2") && !AppThemeInstance.getInstance().isInOpenMarket(context)) {
                channels.add(channelBean);
                channelTitles.add(channelBean.getName());

                String fuwuUrl = channelBean.getLinkUrl();
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channelBean);
                // The web bean carries the channel name and its link url, and SHOW_LEFT_BACK asks
                // the linked page for a back control.
                bundle.putParcelable("web_bean", new WebBean(3, channelBean.getName(), fuwuUrl));
                bundle.putBoolean("SHOW_LEFT_BACK", true);
                Fragment fragment = (Fragment) ARouter.getInstance().build("/main/LinkChannelFragment").with(bundle).navigation();
                channelFragments.add(fragment);
                channelTabs.add(new ChannelTab(footBean.getToolType(), channelBean.getName(), channelBean.getId()));
            }

            if (channels.size() == 2) {
                break;
            }
        }
        // Builds the adapters from the lists just filled.
        initAdapter();
        // Picks the saved page only after the adapter is set, so setCurrentItem has pages to land
        // on, unless setCurrentPosition chose one before. The null event is not read.
        if (positionRequested) {
            positionRequested = false;
            // No page-selected event fires for an item written by reflection, so the indicator is
            // told directly to match the pager's item.
            magicIndicator.onPageSelected(viewPager.getCurrentItem());
        } else {
            selectPage(null);
        }
    }

    /**
     * 根据保存的类型选择首页显示的栏目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPage(SelectMainPageEvent event) {
        // A stored 0 selects page 0 and any other value selects page 1. This method runs both as a
        // main-thread EventBus subscriber and directly from applyChannels.
        type = PreferenceUtils.getInt(getContext(), "selectFragmentType", 0);
        if (type == 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 跳转到指定页面
     */
    public void setCurrentPosition(int position) {
        // Negative positions are ignored.
        if (position < 0) {
            return;
        }
        // Before pages exist, the position is written straight into the pager and remembered for
        // applyChannels. Once pages exist, the pager moves without animation. If the pager is
        // null, nothing happens.
        if (channelFragments.isEmpty()) {
            setCurrentItemField(position);
            positionRequested = true;
        } else if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    // 页面尚未添加时，直接写入 ViewPager 的当前位置
    private void setCurrentItemField(int position) {
        try {
            // Reads ViewPager's private current-item field by reflection. A failure is only
            // printed, and positionRequested is still set by the caller.
            Field field = ViewPager.class.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(viewPager, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent){
        // Interception is allowed only while the current page is a MainNewsBeiHaiFragment; the
        // request is cleared on any other page.
        shouldInterceptTouchEvent = shouldInterceptTouchEvent && (channelFragments.get(viewPager.getCurrentItem()) instanceof MainNewsBeiHaiFragment);
        viewPager.setShouldInterceptTouchEvent(shouldInterceptTouchEvent);
    }
}
