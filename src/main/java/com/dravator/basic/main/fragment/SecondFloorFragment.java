/*
 * Hosts a home page whose pull-down header has two stages: a short pull refreshes the news page
 * currently shown, and a longer pull opens a second floor that holds a content fragment supplied
 * by the subclass. onResumeLoaded applies the subclass images and then calls initRefreshLayout,
 * which installs a state listener. That listener swaps the header hints, runs the refresh
 * animation, and hides or restores the channel indicator and status bar style. A size listener
 * keeps topBgMarginTop current, and the top background sits at that margin except while the second
 * floor opens. EventBus events and channel changes control the second floor and pull-to-refresh
 * from outside.
 */
package com.dravator.basic.main.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.ViewUtils;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.events.BackHomeEvent;
import com.dravator.basic.dao.model.events.TwoLevelRefreshEvent;
import com.dravator.basic.main.R;
import com.dravator.basic.main.launch.SplashMainActivity;

import org.greenrobot.eventbus.Subscribe;

import lk.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * 二楼页面基类 头部刷新-折叠-进入二楼
 */
public abstract class SecondFloorFragment extends MainFragment {

    /**
     * Pull-down container; it stays null until bindViews runs, which setRefreshEnabled and
     * getRefreshLayoutState check for.
     */
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Header that provides the second-floor stage; finishTwoLevel and onTwoLevelOpen act through
     * it.
     */
    public TwoLevelHeader twoLevelHeader;

    /**
     * Container the subclass's content fragment is added into; its alpha is set to 1 when the
     * second floor is released and faded to 0 by finishTwoLevel.
     */
    public View secondFloorContent;

    /**
     * topBgView fades in with the pull and is moved by margin changes; refreshView and
     * twoLevelView are the header's two alternative hints, and only one of them is shown at a
     * time.
     */
    public View topBgView, refreshView, twoLevelView;

    public TextView refreshLabel;
    public ImageView refreshImage, twoLevelArrowImage, logoImage, secondBgImage, secondBottomBgImage;
    /**
     * Frame animation shown while pulling and refreshing; it is started in states one to three and
     * stopped on RefreshFinish.
     */
    public AnimationDrawable refreshAnimation;

    //头部高度，用于计算顶部背景布局的 marginTop
    public int topHeaderHeight;
    //顶部背景布局 marginTop 的最终值
    public int topBgMarginTop;

    @Override
    public void initViews() {
        // The parent's view setup runs before this class binds its own views from rootView.
        super.initViews();
        bindViews(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_second_floor;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        twoLevelHeader = view.findViewById(R.id.srl_header);
        secondFloorContent = view.findViewById(R.id.second_floor_content);
        topBgView = view.findViewById(R.id.rl_top_bg);
        refreshView = view.findViewById(R.id.ll_refresh);
        twoLevelView = view.findViewById(R.id.ll_two_level);
        refreshLabel = view.findViewById(R.id.tv_refresh_label);
        refreshImage = view.findViewById(R.id.iv_refresh);
        twoLevelArrowImage = view.findViewById(R.id.iv_drop_two_level);
        logoImage = view.findViewById(R.id.iv_logo);
        secondBgImage = view.findViewById(R.id.iv_second_bg);
        secondBottomBgImage = view.findViewById(R.id.iv_second_bottom_bg);
    }

    /**
     * Acts only when the layout is in the TwoLevel state. The content fades over 500 ms while the
     * header starts closing, which leads to TwoLevelFinish in the state listener.
     */
    public void finishTwoLevel() {
        if (smartRefreshLayout.getState() == RefreshState.TwoLevel) {
            //关闭二楼
            secondFloorContent.animate().alpha(0).setDuration(500);
            twoLevelHeader.finishTwoLevel();
        }
    }

    //获取主页刷新布局的状态
    public RefreshState getRefreshLayoutState() {
        // Returns null before the views are bound, so callers must handle a null state.
        if (smartRefreshLayout != null) {
            return smartRefreshLayout.getState();
        }
        return null;
    }

    //二楼的背景颜色，子类可以重写
    public int getTwoLevelBgColor() {
        return ContextCompat.getColor(context, R.color.color_24);
    }

    //二楼的顶部背景图，子类需实现
    public abstract int getTopBgImageResId();

    //二楼的底部背景图，子类需实现
    public abstract int getBottomBgImageResId();

    //二楼的内容 Fragment，子类需实现
    public abstract Fragment createContentFragment();

    /**
     * Called from onResumeLoaded, so it can run more than once; the child-fragment lookup below
     * keeps the content fragment from being added twice.
     */
    public void initRefreshLayout() {
        // Only refresh is used, so bottom load-more is disabled; a drag rate of 0.8 moves the
        // header by 80% of the finger's distance.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setDragRate(0.8f);

        // The cast requires refreshImage's drawable to be an AnimationDrawable, or it fails with a
        // ClassCastException.
        refreshAnimation = (AnimationDrawable) refreshImage.getDrawable();

        //用于获取头部高度，动态改变marginTop
        ViewUtils.addSizeListener(indicatorView, this::onHeaderHeightChanged);

        // Lets the user close the second floor by pushing it back up, in addition to
        // finishTwoLevel; the header background comes from the overridable getTwoLevelBgColor.
        twoLevelHeader.setEnablePullToCloseTwoLevel(true);
        twoLevelHeader.setBackgroundColor(getTwoLevelBgColor());

        //添加二楼的contentFragment
        Fragment contentFragment = getChildFragmentManager().findFragmentById(R.id.second_floor_content);
        // A fragment already in the container, for example one restored by the child
        // FragmentManager, is reused instead of creating a new one.
        if (contentFragment == null) {
            //由实现类新建contentFragment
            contentFragment = createContentFragment();
        }
        // createContentFragment may return null, and then nothing is added; the isAdded check
        // avoids adding the same instance a second time.
        if (contentFragment != null && !contentFragment.isAdded()) {
            //将contentFragment放入二楼的容器中
            getChildFragmentManager().beginTransaction()
                    .add(R.id.second_floor_content, contentFragment)
                    .commit();
        }

        //二楼箭头图标
        twoLevelArrowImage.setImageResource(R.drawable.ic_dg_arrow_down);

        //监听刷新布局的状态变化与头部移动
        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // States one to three show the refresh hint with its animation and differ only in
                // the label text; the start call is guarded so a running animation is not
                // restarted.
                if (newState == RefreshState.PullDownToRefresh) {
                    //一、下拉刷新
                    refreshView.setVisibility(View.VISIBLE);
                    twoLevelView.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("下拉刷新");
                } else if (newState == RefreshState.ReleaseToRefresh) {
                    //二、松开立即刷新
                    refreshView.setVisibility(View.VISIBLE);
                    twoLevelView.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("松开立即刷新");
                } else if (newState == RefreshState.RefreshReleased) {
                    //三、松开释放刷新
                    refreshView.setVisibility(View.VISIBLE);
                    twoLevelView.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("正在刷新");
                } else if (newState == RefreshState.RefreshFinish) {
                    //四、刷新完成
                    if (refreshAnimation.isRunning()) {
                        // Only the animation stops here; the hint views keep their visibility
                        // until the next state change.
                        refreshAnimation.stop();
                    }
                } else if (newState == RefreshState.ReleaseToTwoLevel) {
                    //五、松开进入二楼

                    //隐藏一楼刷新图标，显示二楼箭头图标
                    twoLevelView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                } else if (newState == RefreshState.TwoLevelReleased) {
                    //六、下拉到二楼
                    if (getActivity() instanceof SplashMainActivity) {
                        ((SplashMainActivity) activity).setMagicIndicatorMainVisibility(View.GONE);
                    }
                    // Restores full opacity because finishTwoLevel fades this container to 0 when
                    // closing.
                    secondFloorContent.setAlpha(1);

                    // Paired with resetStatusBarStyle on TwoLevelFinish.
                    StatusBarUtils.changeStatusBarStyle(activity);
                } else if (newState == RefreshState.TwoLevel) {
                    //七、二楼状态
                    twoLevelView.setVisibility(View.GONE);
                    // In the open second floor neither header hint is shown, and the channel
                    // indicator is hidden but keeps its space.
                    refreshView.setVisibility(View.GONE);

                    indicatorView.setVisibility(View.INVISIBLE);

                } else if (newState == RefreshState.TwoLevelFinish) {
                    //八、二楼关闭完成，顶部背景布局恢复上移后的位置
                    ViewUtils.setMargins(topBgView, 0, topBgMarginTop, 0, 0);

                    // Undoes the hiding done in TwoLevelReleased and onTwoLevelOpen.
                    if (getActivity() instanceof SplashMainActivity) {
                        ((SplashMainActivity) activity).setMagicIndicatorMainVisibility(View.VISIBLE);
                    }
                    indicatorView.setVisibility(View.VISIBLE);

                    StatusBarUtils.resetStatusBarStyle(activity);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Guards the lookup against a current item outside fragmentList, for example when
                // the list is empty.
                if (viewPager.getCurrentItem() < 0 || viewPager.getCurrentItem() >= fragmentList.size()) {
                    return;
                }
                Fragment fragment = fragmentList.get(viewPager.getCurrentItem());
                // Only news-list pages are refreshed; for any other page type no refresh call is
                // made.
                if (fragment instanceof BaseNewsListFragment) {
                    ((BaseNewsListFragment) fragment).refresh();
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                LogUtils.debug("percent=====" + percent);

                //下拉越多，一楼指示器越透明，顶部背景越不透明
                float alpha = 1 - Math.min(percent, 1);
                LogUtils.debug("alpha======" + alpha);

                // With percent 0.4, alpha is 0.6, so the indicator gets 0.6 and the top background
                // gets 0.4; at percent 1 or more, alpha is 0 and the indicator is made invisible
                // below.
                indicatorView.setAlpha(Math.max(alpha, alpha - 0.3f));

                topBgView.setAlpha(percent);
                if (alpha == 0) {
                    indicatorView.setVisibility(View.INVISIBLE);
                } else {
                    indicatorView.setVisibility(View.VISIBLE);
                }
                // Near the resting position (percent under 0.03) the indicator is forced fully
                // opaque, overriding the alpha set above.
                if (percent < 0.03) {
                    indicatorView.setAlpha(1);
                }
            }
        });

        //监听二楼弹开事件
        twoLevelHeader.setOnTwoLevelListener(this::onTwoLevelOpen);
    }

    //头部尺寸变化时，重新计算顶部背景布局的上移距离
    public final void onHeaderHeightChanged(int width, int height) {
        // Called with the indicator's measured size; the height stored here, or the fallback
        // below, decides how far the top background is pulled up.
        topHeaderHeight = height;

        // On the first channel, refresh is enabled and the top background is shown on every size
        // change.
        if (currentPosition == 0) {
            //当前为首个栏目时开启刷新并显示顶部背景
            setRefreshEnabled(true);
        }

        //未获取到高度时使用默认值
        if (topHeaderHeight == 0) {
            // Fallback when the header has not been measured yet: SizeUtils.dp2px(89) plus the status bar
            // height.
            topHeaderHeight = SizeUtils.dp2px(89) + StatusBarUtils.getStatusBarHeight(context);
        }
        //顶部背景布局上移
        topBgMarginTop = -(SizeUtils.dp2px(400) - topHeaderHeight);

        // Worked example: if dp2px(400) is 1200 px and the header is 300 px tall, topBgMarginTop
        // is -900, so the lower 300 px of the background stay visible from the top. The same value
        // is applied again on TwoLevelFinish.
        ViewUtils.setMargins(topBgView, 0, topBgMarginTop, 0, 0);
    }

    //二楼弹开时回调
    public final boolean onTwoLevelOpen(RefreshLayout refreshLayout) {
        //顶部背景布局回到原始位置
        ViewUtils.setMargins(topBgView, 0, 0, 0, 0);

        // The main activity's indicator is hidden as soon as the second floor opens, before the
        // TwoLevelReleased state arrives.
        if (getActivity() instanceof SplashMainActivity) {
            ((SplashMainActivity) activity).setMagicIndicatorMainVisibility(View.GONE);
        }
        // Returning true lets the header go on into the second floor.
        return true;
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();

        // The logo is hidden and the subclass's images are applied before the refresh layout is
        // wired; an id of 0 keeps the image from the layout.
        logoImage.setVisibility(View.GONE);

        if (getTopBgImageResId() != 0) {
            secondBgImage.setImageResource(getTopBgImageResId());
        }

        if (getBottomBgImageResId() != 0) {
            secondBottomBgImage.setImageResource(getBottomBgImageResId());
        }

        // The refresh layout is set up here rather than in initViews, so it is set up each time
        // onResumeLoaded runs.
        initRefreshLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelHideUpdate(BackHomeEvent event) {
        // BackHomeEvent closes the second floor; it has no effect unless the second floor is open.
        finishTwoLevel();
    }

    //根据事件状态处理二楼刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelRefreshUpdate(TwoLevelRefreshEvent event) {
        // statusOpenRefresh starts a refresh from code, which reaches onRefresh; any other status
        // ends the running refresh with no delay.
        if (TwoLevelRefreshEvent.statusOpenRefresh == event.status) {
            smartRefreshLayout.autoRefresh();
        } else {
            smartRefreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void onChannelPageChanged(final int position) {
        // Only a channel whose index is 0 gets pull-to-refresh and the top background; every other
        // channel loses both.
        super.onChannelPageChanged(position);
        //控制切换页面，下拉刷新开启或关闭 index=0 开启 否则 关闭
        setRefreshEnabled(channels.get(position).getIndex() == 0);
    }

    public void setRefreshEnabled(boolean enable) {
        // Does nothing before bindViews; the top background is shown only while refresh is
        // enabled.
        if (smartRefreshLayout == null) return;
        smartRefreshLayout.setEnableRefresh(enable);
        topBgView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }
}
