/*
 * Customizes MainFragment for a home screen whose start page comes from the "selectFragmentType"
 * preference. requestHomeChannels loads the fixed "shouye" channel list, prefixes the first
 * channel's alias with "collapse_" when its channel type is 1, and passes the result to
 * handleChannelResult. In open-market mode, applyChannelList removes the "home_fuwu" and "home_ai"
 * channels, lets the superclass build the pages, then selects and highlights the resolved start
 * page. onChannelPageChanged and a layout listener hide the bars and content while a "home_fuwu"
 * page is showing. The remaining overrides style the background, the tab strip and its titles.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.SelectMainPageEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.ChannelCacheUtils;
import com.dravator.basic.dao.utils.SkinImageUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CpnViewPager;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import lk.StatusBarUtils;

import ll.PageTracker;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/MainBinZhouFragment")
public class MainBinZhouFragment extends MainFragment {
    
    /**
     * Last resolved start page, read from the preference by resolveInitialPosition.
     */
    public int currentFragmentType = 0;

    /**
     * Examples: a stored 1 in open-market mode gives 0, and a stored 1 otherwise stays 1. A stored
     * 2 is returned as 2, so setCurrentPosition gets 2, while selectPage maps any non-zero value
     * to page 1.
     */
    private int resolveInitialPosition() {
        currentFragmentType = PreferenceUtils.getInt(getContext(), "selectFragmentType", 0);
        // 开放市场模式下强制显示第一个栏目，避免显示已被过滤的栏目
        if (currentFragmentType == 1 && AppThemeInstance.getInstance().isInOpenMarket(context)) {
            currentFragmentType = 0;
        }
        return currentFragmentType;
    }

    @Override
    public void requestHomeChannels() {
        super.requestHomeChannels();
        // The BELOW rule is dropped only when the pager sits in a RelativeLayout, so the pager is
        // no longer placed under that sibling.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).removeRule(RelativeLayout.BELOW);
            viewPager.setLayoutParams(layoutParams);
        }
        String pid = "shouye";
        ChannelListParams params = new ChannelListParams();
        params.setCode(pid);
        params.setUseCache(true);
        ChannelCacheUtils.loadChannelList(context, params, new ChannelCacheUtils.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult result) {
                // Only the first channel is checked. Example: alias "news" with channel type 1
                // becomes "collapse_news". Null or empty results are still passed on to
                // handleChannelResult.
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    ChannelBean channel = result.getList().get(0);
                    if (channel.getChannelType() == 1) {
                        channel.setAlias("collapse_" + channel.getAlias());
                    }
                }
                
                handleChannelResult(result);
                
            }
        });
    }

    @Override
    public void applyChannelList(List<ChannelBean> dataList) {
        // 开放市场版本：过滤掉AI和服务栏目
        if (AppThemeInstance.getInstance().isInOpenMarket(requireContext())) {
            if (dataList != null) {
                // Matching channels are gathered in a separate list and removed after the loop,
                // since removing while iterating would throw ConcurrentModificationException. A
                // null list skips the filter and still goes to super.
                List<ChannelBean> removedList = new ArrayList<>();
                for (ChannelBean channel : dataList) {
                    // 过滤掉AI、服务栏目
                    if (!channel.getAlias().equals("home_fuwu") && 
                        !channel.getAlias().equals("home_ai")) {
                        continue;
                    }
                    removedList.add(channel);
                }
                dataList.removeAll(removedList);
            }
        }
        super.applyChannelList(dataList);
        // The start page is resolved and set only after super has built the pages, so
        // setCurrentPosition has pages to select.
        int initialPosition = resolveInitialPosition();
        setCurrentPosition(initialPosition);
        getNavigatorAdapter().notifyDataSetChanged();
        // Page 0 needs no extra call; any other start page is pushed to the navigator so the
        // highlighted tab matches the pager.
        if (initialPosition != 0 && magicIndicator.getNavigator() != null) {
            magicIndicator.getNavigator().onPageSelected(initialPosition);
        }
    }

    @Override
    public void setupBackground() {
        super.setupBackground();
        // Without either festive flag, the skin background is used. In festive mode, an empty
        // configured url gives the festive skin image. Otherwise Glide loads the url, and on
        // failure the festive skin image is loaded instead.
        if (!AppFeatureFlags.isNewFestive() && !AppThemeInstance.getInstance().isFestiveMode()) {
            SkinImageUtils.loadSkinImage(backgroundView, "icon_home_bg.png");
        } else {
            String backgroundUrl = AppFeatureFlags.getNewFestiveTopBg();
            if (TextUtils.isEmpty(backgroundUrl)) {
                SkinImageUtils.loadSkinImage(backgroundView, "icon_home_festive_bg.png");
            } else {
                RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        SkinImageUtils.loadSkinImage(backgroundView, "icon_home_festive_bg.png");
                        // Returning true tells Glide the failure is handled, so Glide does not
                        // apply its own error handling to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the view as usual.
                        return false;
                    }
                };
                Glide.with(requireContext())
                        .load(backgroundUrl)
                        .listener(requestListener)
                        .into(backgroundView);
            }
        }
    }

    @Override
    public void trackPageView() {
        super.trackPageView();
        // Adds a page-view record under this class's full name after super's tracking.
        PageTracker.INSTANCE.track(this.getClass().getName());
    }

    @Override
    public void reloadChannelsPreservingShow(int showValue) {
        // The bean's channelShow is -1 only while super reloads and is restored afterwards. With a
        // null bean, nothing is changed and the 0 is never used.
        int previousShow = 0;
        if (footBean != null) {
            previousShow = footBean.getChannelShow();
            footBean.setChannelShow(-1);
        }
        super.reloadChannelsPreservingShow(showValue);
        if (footBean != null) {
            footBean.setChannelShow(previousShow);
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
    }

    @Override
    public void onChannelPageChanged(int position) {
        super.onChannelPageChanged(position);
        Log.d("jdoe", "handleChannelPageChange: i=" + position);
        // Rebuilds the titles so the selected style follows the new page.
        navigatorAdapter.notifyDataSetChanged();
        // A page whose alias is "home_fuwu" hides the top bar, bottom bar, shadow and tab
        // container, and any other page shows them. The size check keeps an out-of-range position
        // on the visible branch.
        if (channels != null && position < channels.size() 
            && TextUtils.equals(channels.get(position).getAlias(), "home_fuwu")) {
            layoutHolder.topBar.setVisibility(View.GONE);
            layoutHolder.bottomBar.setVisibility(View.GONE);
            layoutHolder.shadowView.setVisibility(View.GONE);
            layoutHolder.tabContainer.setVisibility(View.GONE);
        } else {
            layoutHolder.topBar.setVisibility(View.VISIBLE);
            layoutHolder.bottomBar.setVisibility(View.VISIBLE);
            layoutHolder.shadowView.setVisibility(View.VISIBLE);
            layoutHolder.tabContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据保存的类型选择首页显示的栏目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPage(SelectMainPageEvent event) {
        // A stored 0 selects page 0, as a stored 1 does in the open market. Any other value selects page 1.
        currentFragmentType = resolveInitialPosition();
        if (currentFragmentType == 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent){
        // Interception is allowed only while the current page is a MainCollapseFragment. The cast
        // assumes the pager is a CpnViewPager.
        shouldInterceptTouchEvent = shouldInterceptTouchEvent && (fragmentList.get(viewPager.getCurrentItem()) instanceof MainCollapseFragment);
        ((CpnViewPager) viewPager).setShouldInterceptTouchEvent(shouldInterceptTouchEvent);
    }

    @Override
    public void setupIndicatorAppearance() {
        // Tab views come from createTabView for each tab and title.
        layoutHolder.bindTabs(channelTabs, channelTitles, this::createTabView);
        if (layoutHolder.contentView != null) {
            // Runs on every layout pass until a "home_fuwu" page is current. Then it hides the
            // content view and unregisters itself, so later layouts do not check again.
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (viewPager != null) {
                        int currentItem = viewPager.getCurrentItem();
                        if (channels != null && currentItem < channels.size() 
                            && TextUtils.equals(channels.get(currentItem).getAlias(), "home_fuwu")) {
                            layoutHolder.contentView.setVisibility(View.GONE);
                            layoutHolder.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            };
            layoutHolder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
        indicatorView.setVisibility(View.VISIBLE);
        layoutHolder.footerBar.setVisibility(View.VISIBLE);
        layoutHolder.placeholderView.setVisibility(View.GONE);

        layoutHolder.topBar.setColorFilter(Color.TRANSPARENT);
        // The top-middle indicator replaces magicIndicator here, so code that runs later, such as
        // the highlight in applyChannelList, uses this view.
        magicIndicator = layoutHolder.getMagicIndicatorNavTopMiddle();
        magicIndicator.setVisibility(View.VISIBLE);

        StatusBarUtils.setTransparentStatusBar(rootView);
        layoutHolder.shadowView.setColorFilter(Color.WHITE);

        magicIndicator.setBackgroundResource( R.drawable.beihai_shape_home_tab_bg);
    }

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        // 直接使用内部类，但确保使用 MainBinZhouFragment 的字段
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channelTitles == null ? 0 : channelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // Titles are bold 16dp text, white when not selected and in the theme color when
                // selected.
                int normalColor = ContextCompat.getColor(context, R.color.white);
                
                MainChannelTitleView mainChannelTitleView = new MainChannelTitleView(context);
                mainChannelTitleView.setText(channelTitles.get(index));
                mainChannelTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mainChannelTitleView.setNormalColor(normalColor);
                int selectedColor = AppThemeInstance.getInstance().getThemeColor();

                mainChannelTitleView.setNeedBold(true);
                mainChannelTitleView.setSelectedColor(selectedColor);

                int padding = UIUtil.dip2px(context, 17.0);
                mainChannelTitleView.setPadding(padding, 0, padding, 0);
                mainChannelTitleView.setOnClickListener(v -> selectItem(index, v));
                badgePagerTitleView.setInnerPagerTitleView(mainChannelTitleView);
                return badgePagerTitleView;
            }

            private void selectItem(int index, View v) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Gives a pill inset 2dp inside a 34dp strip: line height 34 - 2*2 = 30dp and
                // radius 15dp.
                final float height = UIUtil.dip2px(context, 34.0);
                float offset = UIUtil.dip2px(context, 2.0);
                float lineHeight = height - offset * 2;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(offset);
                indicator.setXOffset(offset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        };
    }
}
