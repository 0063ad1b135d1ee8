package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import lk.ChannelFragmentFactory;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import vo.ChannelTab;

/**
 * Base of the home tabs: a header with a channel indicator over a pager of one page per channel
 * (ChannelFragmentFactory). A subclass loads its channel list in requestHomeChannels and hands it
 * to handleChannelResult; it may restyle the indicator (setupIndicatorAppearance,
 * createNavigatorAdapter) and the background (setupBackground).
 */
public abstract class MainFragment extends BaseFragment {
    public ViewPager viewPager;
    public MagicIndicator magicIndicator;
    public ImageView backgroundView;
    /** The header over the pages: status-bar room, top bar and the tab container. */
    public View indicatorView;
    public LayoutHolder layoutHolder;
    public FootListBean footBean;

    public List<ChannelBean> channels = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<ChannelTab> channelTabs = new ArrayList<>();
    public List<String> channelTitles = new ArrayList<>();
    public CommonNavigatorAdapter navigatorAdapter;
    /** The page shown, or to be shown once the pages exist. */
    public int currentPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The home tab stands for the first foot entry; an empty foot list gives a news entry.
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        if (appTheme != null && appTheme.getFootList() != null && !appTheme.getFootList().isEmpty()) {
            footBean = appTheme.getFootList().get(0);
        } else {
            footBean = new FootListBean();
            footBean.setToolType(AppTheme.ToolType.news.name());
        }
        requestHomeChannels();
    }

    public void initViews() {
        viewPager = rootView.findViewById(R.id.view_pager);
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        backgroundView = rootView.findViewById(R.id.iv_home_bg);
        indicatorView = rootView.findViewById(R.id.ll_main_header);
        layoutHolder = new LayoutHolder(rootView);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onChannelPageChanged(position);
            }
        });
        setupBackground();
    }

    /** Subclasses look up the views of their own layout here (SecondFloorFragment from its initViews). */
    public void bindViews(View view) {
    }

    /** Subclasses load their channel list and pass it to handleChannelResult. */
    public void requestHomeChannels() {
    }

    /** A null or empty result leaves the pager hidden. */
    public void handleChannelResult(ChannelListResult result) {
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            viewPager.setVisibility(View.GONE);
            return;
        }
        viewPager.setVisibility(View.VISIBLE);
        applyChannelList(result.getList());
    }

    /** One tab, title and page per channel; the pager starts on currentPosition. */
    public void applyChannelList(List<ChannelBean> dataList) {
        channels.clear();
        fragmentList.clear();
        channelTabs.clear();
        channelTitles.clear();
        for (ChannelBean channel : dataList) {
            channels.add(channel);
            channelTitles.add(channel.getName());
            channelTabs.add(new ChannelTab(footBean.getToolType(), channel.getName(), channel.getId()));
            fragmentList.add(ChannelFragmentFactory.create(context, channel));
        }
        setupIndicatorAppearance();
        CommonNavigatorAdapter ownAdapter = createNavigatorAdapter();
        navigatorAdapter = ownAdapter != null ? ownAdapter : layoutHolder.tabsAdapter;
        if (ownAdapter != null) {
            CommonNavigator navigator = new CommonNavigator(context);
            navigator.setAdapter(ownAdapter);
            magicIndicator.setNavigator(navigator);
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });
        if (currentPosition >= fragmentList.size()) {
            currentPosition = 0;
        }
        viewPager.setCurrentItem(currentPosition, false);
        magicIndicator.onPageSelected(currentPosition);
        onChannelPageChanged(currentPosition);
        if (isResumed()) {
            onResumeLoaded();
        }
    }

    /** The default look: the header's tab strip built from createTabView. */
    public void setupIndicatorAppearance() {
        layoutHolder.bindTabs(channelTabs, channelTitles, this::createTabView);
    }

    /** A subclass's own navigator adapter for the indicator; null keeps the header's tab strip. */
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return null;
    }

    public CommonNavigatorAdapter getNavigatorAdapter() {
        return navigatorAdapter;
    }

    /** A title of the default tab strip; a tap shows its page. */
    public IPagerTitleView createTabView(Context context, int index, String title) {
        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
        titleView.setText(title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleView.setClipColor(AppThemeInstance.getInstance().getThemeColor());
        int padding = UIUtil.dip2px(context, 12.0);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    public void setupBackground() {
    }

    public void trackPageView() {
    }

    /** Loads the channels again and shows page showValue afterwards. */
    public void reloadChannelsPreservingShow(int showValue) {
        currentPosition = showValue;
        requestHomeChannels();
    }

    public void onChannelPageChanged(int position) {
        currentPosition = position;
    }

    /** Shows page position; before the pages exist it is kept for when they do. */
    public void setCurrentPosition(int position) {
        if (position < 0) {
            return;
        }
        currentPosition = position;
        if (position < fragmentList.size()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /** Shows page second and, when that page is itself a channel home, its page third. */
    public void setThirdChannelCurrentPosition(int second, int third) {
        setCurrentPosition(second);
        if (second < fragmentList.size() && fragmentList.get(second) instanceof MainFragment) {
            ((MainFragment) fragmentList.get(second)).setCurrentPosition(third);
        }
    }

    /** Back goes to the shown page first: a web channel steps back in its history. */
    public boolean onBackPressed() {
        if (viewPager == null || viewPager.getCurrentItem() >= fragmentList.size()) {
            return false;
        }
        Fragment page = fragmentList.get(viewPager.getCurrentItem());
        if (page instanceof MainFragment) {
            return ((MainFragment) page).onBackPressed();
        }
        return page instanceof UrlChannelFragment && ((UrlChannelFragment) page).onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
        if (!fragmentList.isEmpty()) {
            onResumeLoaded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!fragmentList.isEmpty()) {
            onPauseLoaded();
        }
    }

    /** The tab is shown again and its pages exist. */
    public void onResumeLoaded() {
    }

    public void onPauseLoaded() {
    }

    /** Builds one title view of the default tab strip. */
    public interface TabViewFactory {
        IPagerTitleView create(Context context, int index, String title);
    }

    /** The header views of fragment_main. */
    public static class LayoutHolder {
        public final ImageView topBar;
        public final ImageView shadowView;
        public final View bottomBar;
        public final View tabContainer;
        public final View contentView;
        public final View footerBar;
        public final View placeholderView;
        private final MagicIndicator magicIndicatorNavTopMiddle;
        /** The adapter of the tab strip bindTabs put on the indicator. */
        public CommonNavigatorAdapter tabsAdapter;

        public LayoutHolder(View root) {
            topBar = root.findViewById(R.id.iv_top_bar);
            shadowView = root.findViewById(R.id.iv_tab_shadow);
            bottomBar = root.findViewById(R.id.view_bottom_bar);
            tabContainer = root.findViewById(R.id.fl_tab_container);
            contentView = root.findViewById(R.id.ll_header_content);
            footerBar = root.findViewById(R.id.view_footer_bar);
            placeholderView = root.findViewById(R.id.view_placeholder);
            magicIndicatorNavTopMiddle = root.findViewById(R.id.magic_indicator);
        }

        public MagicIndicator getMagicIndicatorNavTopMiddle() {
            return magicIndicatorNavTopMiddle;
        }

        /** Puts a tab strip on the indicator: one title per tab, made by factory, over a line. */
        public void bindTabs(List<ChannelTab> tabs, List<String> titles, TabViewFactory factory) {
            tabsAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    return factory.create(context, index, titles.get(index));
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                    indicator.setColors(AppThemeInstance.getInstance().getThemeColor());
                    return indicator;
                }
            };
            CommonNavigator navigator = new CommonNavigator(magicIndicatorNavTopMiddle.getContext());
            navigator.setAdapter(tabsAdapter);
            magicIndicatorNavTopMiddle.setNavigator(navigator);
        }
    }
}
