/*
 * Shows one news channel as a RecyclerView list with a header that is built on first use and holds
 * a carousel and two header lists, all filled from presenter callbacks. getData picks one of three
 * request paths: style card, virtual channel or normal channel. Results go through
 * handleNewsContentResult, which moves pinned or marked items out of the list into stickyNews,
 * shows them in a header adapter, then updates the empty state. The fragment also adds a floating
 * ad that can be dragged vertically and slides half out of view after 5 seconds, and it starts the
 * first fully visible in-feed video once scrolling stops.
 */
package app.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.news.adapter.BaseAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ItemBase;
import app.news.adapter.StyleCardAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.ChannelHeaderTop9Data;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.ChannelCacheUtils;
import com.dravator.basic.dao.utils.PopDataCache;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ListDivider;

import pager.CarouselAdapter;
import pager.CarouselViewHolder;

import kotlin.Unit;

import helpers.ListDividerUtils;
import navigation.NavigationUtils;
import helpers.NewsPropertiesUtils;

import dialog.FloatAdDialog;

import kotlin.jvm.functions.Function1;

import advert.AdvertReporter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 新闻频道list
 */

@Route(path = "/news/fragment/NewsFragment")
public class NewsListFragment extends BaseNewsListFragment implements NewsFragmentWrapper.View, OnItemClickListener<NewsItemBean> {

    /**
     * Read from the "channel" bundle key in initBundle. getData returns early while it is null,
     * and several lookups fall back to defaults without it.
     */
    public ChannelBean channel;
    /**
     * When set, getData requests style-card contents for this card instead of any channel request.
     */
    public StyleCardBean styleCard;

    /**
     * Inflated once by ensureHeaderView and added as the list adapter's header; it stays null
     * until a banner, channel-list or sticky-news result arrives, and refreshHeaderData does
     * nothing while it is null.
     */
    public View headerView;
    /**
     * Carousel found inside headerView; it is hidden when the banner result is empty.
     */
    public CommonCarouselView<NewsItemBean> bannerView;
    /**
     * Header list that holds most sticky-news header types; ensureHeaderView gives it
     * topBannerAdapter.
     */
    public RecyclerView topBannerList;
    /**
     * Header list for child channels and for sticky-news styles 2, 4 and 7; ensureHeaderView gives
     * it belowBannerAdapter.
     */
    public RecyclerView belowBannerList;
    public ChannelHeaderAdapter topBannerAdapter;
    public ChannelHeaderAdapter belowBannerAdapter;

    /**
     * Created in initData and replaceable through setPresenter; getData sends nothing while it is
     * null.
     */
    public NewsFragmentWrapper.Presenter presenter;

    /**
     * Latest banner result; isEmptyState treats a non-empty banner as content even when the main
     * list is empty.
     */
    public List<NewsItemBean> bannerNews;
    /**
     * Child channels from handleChannelListByCode; in the open market it is reduced to a single
     * scan entry.
     */
    public List<ChannelBean> channelList;
    /**
     * Created on the first filterStickyNews pass that is not skipped and cleared on each later
     * one; refreshHeaderData reads it without a null check.
     */
    public List<NewsItemBean> stickyNews;//头条新闻

    /**
     * Shown at most once, by initWidget, and then set to null so it is not shown again.
     */
    public List<PopDataBean> popDataList = new ArrayList<>();
    /**
     * Holds the dialog after the first show, so showFloatDialog never creates a second one for
     * this fragment instance.
     */
    public FloatAdDialog floatDialog;
    /**
     * Live program data keyed by the channel id in each response; fillLiveProgramNames looks items
     * up here by their own id.
     */
    public HashMap<String, NewsLiveProgramResponse> liveProgramMap = new HashMap<>();

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Both values may be missing from the bundle, leaving the fields null.
            channel = bundle.getParcelable("channel");
            styleCard = bundle.getParcelable("styleCardBean");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Channels with content type 1 have pull-to-refresh turned off.
        if (channel != null && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
        // Only BaseAdapter instances receive the channel; StyleCardAdapter or any other adapter
        // type is left as is.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setChannel(channel);
        }
        // 如果是第一个频道, 则显示浮层广告
        if (popDataList != null && !popDataList.isEmpty() && isFirstChannel()) {
            showFloatAds(popDataList);
            // Setting the field to null makes the non-empty check fail on any later initWidget
            // call.
            popDataList = null;//使用一次后清空
        }
        // Adds a new scroll listener on every initWidget call, so this should run once per view.
        setupVideoScrollListener();
    }

    // 是否为第一个频道
    public boolean isFirstChannel() {
        // Returns false in this class, which turns off the first-channel branches in initWidget
        // and getBannerStyle and lets loadCachedFloatAds and showFloatDialog proceed.
        return false;
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        // Style-card channels also count, which lets refreshHeaderData load properties for
        // top-news styles 5 and 8.
        return super.isRequestNewsPropertiesList() || ChannelCacheUtils.isStyleCardChannel(channel);
    }

    public final void setupVideoScrollListener() {
        // Starts at most one video player each time scrolling settles, plus one check on the first
        // scroll callback, so that a player already on screen after layout can start.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept per listener, so onScrolled calls playVisibleVideoItems only once for the life
            // of this listener.
            public boolean playbackStarted = false;
            
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 只处理滚动停止状态
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // The cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                int dataSize = adapter.getData().size();
                // 遍历可见位置，查找视频item,播放视频view完全可见的第一个视频
                for (int position = firstPosition; position <= lastPosition; position++) {
                    // Adapter positions include header views, so they are shifted to data indexes;
                    // for example, with one header, adapter position 3 is data index 2, and the
                    // header's own position gives -1 and is skipped.
                    int actualPosition = position - adapter.getHeaderLayoutCount();
                    
                    if (actualPosition >= 0 && actualPosition < dataSize) {
                        View itemView = layoutManager.findViewByPosition(position);
                        
                        if (itemView != null) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                            if (viewHolder != null) {
                                View view = viewHolder.itemView;
                                Object dataItem = adapter.getItem(actualPosition);
                                
                                // Only items with content type 40000 whose view contains
                                // R.id.video_view are played.
                                if (dataItem instanceof NewsItemBean && ((NewsItemBean) dataItem).getContentType() == 40000) {
                                    // 获取播放器实例
                                    if (view.findViewById(R.id.video_view) != null) {
                                        AdvertVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                                        
                                        // 检查播放器是否完全可见
                                        if (isPlayerFullyVisible(videoPlayer)) {
                                            // 启动播放
                                            if (!videoPlayer.isInPlayingState()) {
                                                videoPlayer.startPlayLogic();
                                            }
                                            // Returning here stops the scan, so later players on
                                            // screen are never started in the same pass, even when
                                            // this one was already playing.
                                            return; // 找到完全可见的播放器后就退出
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 首次回调时，若可见区域已有完全可见的播放器，则启动播放
                if (!playbackStarted) {
                    playVisibleVideoItems();
                    playbackStarted = true;
                }
            }
        });
    }

    /**
     * 播放可见区域内第一个完全可见的视频
     */
    public final void playVisibleVideoItems() {
        // Same scan as the idle-scroll handler, but it tests visibility by comparing the visible
        // height with the full height.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        int dataSize = adapter.getData().size();
        for (int position = firstPosition; position <= lastPosition; position++) {
            int actualPosition = position - adapter.getHeaderLayoutCount();
            if (actualPosition >= 0 && actualPosition < dataSize) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                    if (viewHolder != null) {
                        View view = viewHolder.itemView;
                        Object dataItem = adapter.getItem(actualPosition);
                        if (dataItem instanceof NewsItemBean && ((NewsItemBean) dataItem).getContentType() == 40000
                                && view.findViewById(R.id.video_view) != null) {
                            AdvertVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                            Rect localRect = new Rect();
                            Rect globalRect = new Rect();
                            videoPlayer.getLocalVisibleRect(localRect);
                            videoPlayer.getGlobalVisibleRect(globalRect);
                            int height = videoPlayer.getHeight();
                            // 高度完全可见且位于屏幕内时播放
                            if (localRect.bottom - localRect.top == height && globalRect.bottom > 0) {
                                if (!videoPlayer.isInPlayingState()) {
                                    videoPlayer.startPlayLogic();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查播放器是否完全可见
     * @param player 播放器实例
     * @return 是否完全可见
     */
    public final boolean isPlayerFullyVisible(XYVideoPlayer player) {
        // Fully visible means no clipping at either edge; for example, with height 300, a local
        // rect of 0..300 passes, while 20..300 (clipped at the top) or 0..280 fails.
        Rect localRect = new Rect();
        player.getLocalVisibleRect(localRect);
        
        Rect globalRect = new Rect();
        player.getGlobalVisibleRect(globalRect);
        
        int height = player.getHeight();
        
        // 检查播放器是否完全可见
        return (localRect.top == 0 && localRect.bottom == height);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Shows the loading state first, then reports channel visibility, then shows cached float
        // ads and the dialog, both of which return early when isFirstChannel is true.
        showLoading();
        reportPageStart();
        // 如果是非第一个频道, 则加载浮层广告
        loadCachedFloatAds();

        //重新恢复时显示
        showFloatDialog();
    }

    /**
     * Sends the visibility-end event under the channel name; nothing is sent when there is no
     * channel.
     */
    private void reportPageEnd() {
        ChannelBean channel = getChannel();
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelVisible(false, channel.getName());
        }
    }

    @Override
    public void onPauseLoaded() {
        // Pauses the carousel and sends PAYLOAD_PAUSE to every item in both header adapters, so
        // the items can react through a partial bind without a full rebind.
        super.onPauseLoaded();
        reportPageEnd();
        if (bannerView != null) {
            bannerView.pausePlay();
        }
        if (topBannerAdapter != null) {
            topBannerAdapter.notifyItemRangeChanged(0, topBannerAdapter.getItemCount(), BaseAdapter.PAYLOAD_PAUSE);
        }
        if (belowBannerAdapter != null) {
            belowBannerAdapter.notifyItemRangeChanged(0, belowBannerAdapter.getItemCount(), BaseAdapter.PAYLOAD_PAUSE);
        }
    }

    @Override
    public void onResumeLoaded() {
        // Mirrors onPauseLoaded: it reports the page start, resumes the carousel and sends
        // PAYLOAD_RESUME to both header adapters.
        super.onResumeLoaded();
        reportPageStart();
        if (bannerView != null) {
            bannerView.resumePlay();
        }
        if (topBannerAdapter != null) {
            topBannerAdapter.notifyItemRangeChanged(0, topBannerAdapter.getItemCount(), BaseAdapter.PAYLOAD_RESUME);
        }
        if (belowBannerAdapter != null) {
            belowBannerAdapter.notifyItemRangeChanged(0, belowBannerAdapter.getItemCount(), BaseAdapter.PAYLOAD_RESUME);
        }
    }

    public void reportPageStart() {
        ChannelBean channel = getChannel();
        if (channel != null) {
            AppStatisticUtils.getInstance().trackChannelVisible(true, channel.getName());
        }
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public int getBannerLayoutRes() {
        // The site flags pick one of three header layouts; the default applies when no flag
        // matches.
        int layoutId = R.layout.news_item_banner;
        if (SiteConfig.isSiteFlagLowerL0()) {
            layoutId = R.layout.news_item_banner_qhd;
        } else if (SiteConfig.isSiteFlagLowerW()) {
            layoutId = R.layout.news_item_banner_gnh;
        }
        return layoutId;
    }
    public int getBannerStyle(){
        // Fixed carousel styles apply only to the first channel on the flagged sites; every other
        // case uses the theme's carousel type.
        if(isFirstChannel()){
            if(SiteConfig.isSiteFlagLowerL()){
                return 106;
            }else if(SiteConfig.isSiteFlagLowerJ0()){
                return 107;
            }else if(SiteConfig.isSiteFlagW()){
                return 110;
            }else if(SiteConfig.isSiteFlagLowerU0()){
                return 111;
            }
        }

        return AppThemeInstance.getInstance().getCarouselType();
    }

    public void setupBanner() {
        // Rebinds the carousel with the current bannerNews each time a banner result arrives.
        bannerView.bindData(context, bannerNews, getBannerStyle(),AppThemeInstance.getInstance().getThemeColor());
        bannerView.setOnItemClickListener(this);
        if (AppThemeInstance.getInstance().isBannerShow()) {
            // The page-change callback is registered only when the theme has banners turned on.
            bannerView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    bannerView.handlePageSelected();
                }
            });
        }
    }

    /**
     * Container of the current floating ad; it is replaced each time showFloatAds or
     * showHorizontalFloatAds runs.
     */
    public View floatAdView;

    /**
     * Holds the half-width slide or the restore animation, whichever started last.
     */
    public ObjectAnimator floatAdAnimator;
    /**
     * Set to true by startPulseAnimation and reset by restoreTranslation and by both show methods;
     * while it is true, new slides are not started and a tap on the ad restores it instead of
     * opening it.
     */
    public boolean floatAdAnimating;

    /**
     * 启动左右位移动画
     */
    public final Runnable hideFloatAdRunnable = new Runnable() {
        @Override
        public void run() {
            startPulseAnimation();
        }
    };

    public final void startPulseAnimation() {
        // Also does nothing while the ad is hidden, for example after the close button sets it to
        // GONE. floatAdView must already exist.
        if (floatAdAnimating || floatAdView.getVisibility() != View.VISIBLE) {
            return;
        }

        // 水平移动动画（左右移出一半）
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("translationX",
                0f,
                (floatAdView.getRight() - floatAdView.getLeft()) / 2);

        floatAdAnimator = ObjectAnimator.ofPropertyValuesHolder(floatAdView, pvh).setDuration(400);

        // 设置动画往复（左->右->右->左）
        floatAdAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatAdAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        floatAdAnimator.start();

        // 添加监听器，每次重复时暂停
        floatAdAnimator.addListener(new PauseOnRepeatListener(this));

        floatAdAnimating = true;
    }

    /**
     * 设置悬浮视图的拖拽功能
     *
     * @param dragView 需要设置拖拽功能的视图
     */
    private void setupDragTouch(final View dragView) {
        // A view without a parent is skipped because the move step reads the parent's height.
        if (dragView == null || dragView.getParent() == null) {
            return;
        }

        // 获取视图的布局参数
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragView.getLayoutParams();

        // 使用ViewConfiguration获取系统触发移动事件的最小距离（基准值）
        final int touchSlop = ViewConfiguration.get(dragView.getContext()).getScaledTouchSlop();

        // 设置触摸监听器
        dragView.setOnTouchListener(new View.OnTouchListener() {
            // startX and startY hold the DOWN point and are used for the total distance; lastY
            // follows each move so that margins change by small steps.
            public float startX = 0;
            public float startY = 0;
            public float lastY = 0;
            public boolean moved = false;


            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Read before the event is handled, so it reflects the translation at the moment
                // of the touch; more than 5 px counts as slid aside.
                boolean shiftedAside = dragView.getTranslationX() > 5;

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录初始触摸位置
                        startX = event.getRawX();
                        startY = event.getRawY();
                        lastY = event.getRawY();
                        moved = false;

                        // 停止任何现有动画
                        dragView.removeCallbacks(hideFloatAdRunnable);
                        if (floatAdAnimator != null && floatAdAnimator.isRunning()) {
                            floatAdAnimator.cancel();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 计算触摸移动距离
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        float deltaX = currentX - startX;
                        float deltaY = currentY - startY;

                        // 如果移动距离超过基准距离且为垂直方向移动，更新标志位
                        // 只允许垂直拖动，不允许水平拖动
                        if (!moved && Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > touchSlop) {
                            moved = true;
                            // Resetting lastY keeps the slop distance already moved from being
                            // applied as a jump.
                            lastY = currentY;

                            // 拦截事件，避免父View的滑动干扰
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        if (moved) {
                            // 只计算垂直移动距离
                            float moveY = lastY - currentY;
                            lastY = currentY;

                            // 新的底部边距 - 只更新Y轴方向
                            int newMargin = layoutParams.bottomMargin + (int) moveY;

                            // 获取父视图高度
                            View parent = (View) dragView.getParent();
                            if (parent != null) {
                                int parentHeight = parent.getHeight();
                                int viewHeight = dragView.getHeight();

                                // 确保视图不会移出父视图边界
                                int minMargin = 0;
                                // The margin is clamped to the range 0 to parent height minus view
                                // height; for example, with a parent of 1000, a view of 200 and a
                                // new margin of 850, the margin becomes 800.
                                int maxMargin = parentHeight - viewHeight;
                                layoutParams.bottomMargin = Math.max(minMargin, Math.min(newMargin, maxMargin));

                                // 应用新的布局参数
                                dragView.setLayoutParams(layoutParams);
                            }

                            return true; // 消费事件，防止点击效果触发
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 计算总移动距离，判断是否真的移动了
                        float totalDeltaX = event.getRawX() - startX;
                        float totalDeltaY = event.getRawY() - startY;
                        float totalDistance = (float) Math.sqrt(
                                Math.pow(totalDeltaX, 2) + Math.pow(totalDeltaY, 2));

                        // 如果没有明显移动且当前广告已移出，则恢复状态
                        if (!moved && totalDistance < touchSlop && shiftedAside) {
                            // 返回到原始位置
                            restoreTranslation(dragView);
                            return true;
                        } else {
                            // 重新计时
                            moved = false;
                            dragView.removeCallbacks(hideFloatAdRunnable);
                            dragView.postDelayed(hideFloatAdRunnable, 5000);
                        }
                        break;
                }

                // 如果已经移动或当前有动画位移，消费事件防止点击效果
                // Returning false lets the view's own click handling run. DOWN always returns
                // false here, since moved was just reset.
                return moved || (shiftedAside && event.getActionMasked() != MotionEvent.ACTION_DOWN);
            }
        });
    }

    /**
     * 恢复视图位移到原始位置
     */
    private void restoreTranslation(View view) {
        if (view == null) return;

        // Stops any running slide first, so that the two animations never fight over translationX.
        if (floatAdAnimator != null) {
            floatAdAnimator.cancel();
        }

        // Resetting the flag lets the next hideFloatAdRunnable start a fresh slide.
        floatAdAnimating = false;

        // 创建恢复动画
        floatAdAnimator = ObjectAnimator.ofFloat(
                view, "translationX", view.getTranslationX(), 0f);
        floatAdAnimator.setDuration(250);
        floatAdAnimator.setInterpolator(new DecelerateInterpolator());

        floatAdAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the value explicitly at the end, then schedules the next slide 5 seconds
                // after the restore finishes.
                view.setTranslationX(0);
                view.removeCallbacks(hideFloatAdRunnable);
                view.postDelayed(hideFloatAdRunnable, 5000);
            }
        });

        floatAdAnimator.start();
    }

    public void showFloatAds(List<PopDataBean> popDataList) {
        if (rootView == null) return;
        if (popDataList == null || popDataList.isEmpty()) {
            return;
        }
        
        // The feature flag picks a layout with up to two fixed images over the carousel layout
        // below.
        if (AppFeatureFlags.isFloatViewDrag()) {
            showHorizontalFloatAds(popDataList);
        }else {
            // Exposure is reported for every item with an advert bean each time the ad is shown,
            // including each show from the cache on resume.
            reportAdvertExposure(popDataList);

            // 创建悬浮视图
            View floatView = LayoutInflater.from(context).inflate(R.layout.layout_common_news_float_advert, null);
            floatAdView = floatView.findViewById(R.id.cl_mid_news);

            CarouselView3 cvPop = floatView.findViewById(R.id.cv_pop);
            CarouselAdapter<PopDataBean> adapter = new CarouselAdapter<PopDataBean>(R.layout.item_channel_float, popDataList) {
                @Override
                public void bindItem(CarouselViewHolder holder, PopDataBean item) {
                    ImageView ivImg = holder.itemView.findViewById(R.id.iv_img);

                    ImageLoader.loadImage(1, NewsListFragment.this.context, ivImg, item.getFloatUrl(),
                            R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
                }
            };
            // 设置数据是否有循环播放必要
            if (adapter.getItems().size() > 1) {
                cvPop.setInfinite(true);
                cvPop.startAutoScroll();
            } else {
                cvPop.setInfinite(false);
            }
            // Clicks go through onPopAdClicked, so the first tap on a slid-aside carousel restores
            // it instead of opening the ad.
            adapter.setOnItemClickListener((item, position) -> onPopAdClicked(item, position));
            cvPop.setPages(adapter);

            // 设置布局参数
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // 设置位置在右下角
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            // Sits 100 dp above the bottom-right corner; drags then change this bottomMargin
            // through setupDragTouch.
            layoutParams.bottomMargin = SizeUtils.dp2px(100);

            // 移除之前可能存在的悬浮视图
            View existingFloatView = rootView.findViewById(R.id.cl_mid_news);
            if (existingFloatView != null) {
                rootView.removeView((View) existingFloatView.getParent());
            }

            // 添加到根布局
            rootView.addView(floatView, layoutParams);

            // 设置关闭按钮点击事件
            floatView.findViewById(R.id.iv_news_close).setOnClickListener(new View.OnClickListener() {
                // Closing cancels the animation, drops its listeners and any pending slide, and
                // hides the view without removing it; startPulseAnimation then returns early
                // because the view is not visible.
                @Override
                public void onClick(View v) {
                    // 取消任何动画
                    if (floatAdAnimator != null) {
                        floatAdAnimator.cancel();
                        floatAdAnimator.removeAllListeners();
                    }

                    floatAdView.removeCallbacks(hideFloatAdRunnable);
                    floatAdView.setVisibility(View.GONE);
                }
            });

            // 设置拖拽功能
            setupDragTouch(floatAdView);
            // The new view starts without an offset, so the flag is reset before the slide is
            // scheduled.
            floatAdAnimating = false;
            // The automatic slide in the carousel layout can be turned off by a site flag.
            if (isFloatEnabled()) {
                floatAdView.postDelayed(hideFloatAdRunnable, 5000);
            }
        }
    }

    public boolean isFloatEnabled() {
        return !SiteConfig.isSiteFlagLowerD();
    }

    public void showHorizontalFloatAds(List<PopDataBean> popDataList) {
        
        // Only the first two items are shown; a second image is filled only when a second item
        // exists.
        if (popDataList == null || popDataList.isEmpty()) {
            return;
        }
        reportAdvertExposure(popDataList);

        // 获取广告对象
        PopDataBean adData = null;
        PopDataBean adData2 = null;

        if (popDataList.size() > 0) {
            adData = popDataList.get(0);
        }

        if (popDataList.size() > 1) {
            adData2 = popDataList.get(1);
        }
        
        // 创建悬浮视图布局
        View floatView = LayoutInflater.from(context).inflate(R.layout.layout_news_float_advert_hz, null);
        
        // 设置布局参数 - 放在右下角
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 设置位置在右下角
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.bottomMargin = SizeUtils.dp2px(100);

        // 移除之前可能存在的悬浮视图
        View existingFloatView = rootView.findViewById(R.id.cl_mid_news);
        if (existingFloatView != null) {
            rootView.removeView((View) existingFloatView.getParent());
        }

        // 添加到根布局
        rootView.addView(floatView, layoutParams);
        
        // 获取悬浮视图
        floatAdView = floatView.findViewById(R.id.cl_mid_news);

        ImageView ivNews = floatView.findViewById(R.id.iv_news);
        // The ad bean is stored as the image's tag.
        ivNews.setTag(adData);
        ImageLoader.loadRoundedImage(1, ivNews.getContext(), ivNews, adData.getFloatUrl(), 3.0F, null, 0, R.drawable.vc_default_image_1_1);

        if (adData2 != null) {
            ImageView ivNews2 = floatView.findViewById(R.id.iv_news2);
            ivNews2.setTag(adData2);
            ImageLoader.loadRoundedImage(1, ivNews2.getContext(), ivNews2, adData2.getFloatUrl(), 3.0F, null, 0, R.drawable.vc_default_image_1_1);
        }
        
        // 设置关闭按钮点击事件
        floatView.findViewById(R.id.iv_news_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消任何动画
                if (floatAdAnimator != null) {
                    floatAdAnimator.cancel();
                    floatAdAnimator.removeAllListeners();
                }
                
                floatAdView.removeCallbacks(hideFloatAdRunnable);
                floatAdView.setVisibility(View.GONE);
            }
        });
        
        // 设置拖拽功能
        setupDragTouch(floatAdView);
        floatAdAnimating = false;
        
        // 5秒后启动位移动画
        floatAdView.postDelayed(hideFloatAdRunnable, 5000);
    }

    /**
     * Sends one exposure per item that has an advert bean; items without one are skipped.
     */
    public void reportAdvertExposure(List<PopDataBean> popDataList) {
        if (popDataList != null && !popDataList.isEmpty()) {
            for (PopDataBean popDataBean : popDataList) {
                AdvertBean advertBean = popDataBean.getAdvertBean();
                if (advertBean != null) {
                    AdvertReporter.getInstance().reportExposure(advertBean.getId(), advertBean.getAdvertUrl());
                }
            }
        }
    }

    public void getData() {
        if (presenter == null) return;

        ChannelBean channel = getChannel();
        if (channel == null) {
            return;
        }

        // A style card comes first even for a normal channel; a virtual channel is requested by
        // alias with page number and size; other channels pass only the page number.
        if (styleCard != null) {
            StyleCardContentsParams contentsParams = new StyleCardContentsParams();
            contentsParams.setChannelId(styleCard.getChannelId());
            contentsParams.setStyleCardId(styleCard.getId());
            contentsParams.setStyleCardType(styleCard.getCardType());
            contentsParams.setPageNum(pageNum);
            contentsParams.setPageSize(pageSize);

            presenter.requestStyleCardContents(contentsParams);
        } else if (channel.isVirtual()) {
            GetChannelAllContentsParams channelAllContentsParams = new GetChannelAllContentsParams();
            channelAllContentsParams.setChannelCode(channel.getAlias());
            channelAllContentsParams.setPageNum(pageNum);
            channelAllContentsParams.setPageSize(pageSize);

            // The flagged path passes channel, page number and page size directly rather than the
            // params built above.
            if (SiteConfig.isSiteFlagLowerG()) {
                presenter.requestChannelAllContentsRx(channel, pageNum, pageSize);
            } else {
                presenter.requestChannelAllContents(channel, channelAllContentsParams);
            }
        } else {
            presenter.requestNewsData(channel, pageNum);
        }
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // Runs the base-class request work first, then sends this fragment's own request.
        getData();
    }

    /**
     * Stamps the current channel's id on every item in the list, so banner, sticky and list items
     * all carry the channel they were loaded under.
     */
    public final void bindChannelId(List<NewsItemBean> list) {
        if (channel == null || list == null || list.isEmpty()) {
            return;
        }
        for (NewsItemBean newsItemBean : list) {
            newsItemBean.setChannelId(channel.getId());
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        channelList = channelListResult.getList();
        boolean isOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        // In the open market, a non-empty child list is replaced by a single scan entry.
        if (channelList != null && !channelList.isEmpty() && isOpenMarket) {
            ChannelBean bean = new ChannelBean();
            bean.setName(getString(R.string.client_scan));
            bean.setThumb("ic_me_cancel_record");
            bean.setAlias("self_define_scan");
            channelList.clear();//开放市场切换是不显示其他频道
            channelList.add(bean);
        }
        // The header and its adapters must exist before belowBannerAdapter is used below.
        ensureHeaderView();
        int type = getChannelHeaderId();
        if (channelList != null && !channelList.isEmpty()) {
            belowBannerList.setVisibility(View.VISIBLE);
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(type, channelList);
            belowBannerAdapter.setHeaderData(channelHeaderData);
            if (SiteConfig.isSiteFlagD0()) {
                LinearLayout container = headerView.findViewById(R.id.container);
                // On D0 sites a leading divider is shown only when both the banner and the top
                // list are empty, so the child-channel list is not the first item without a
                // separator above it.
                if ((bannerNews == null || bannerNews.size() == 0) && (topBannerAdapter.getItemCount() == 0)) {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
                } else {
                    container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
            }
        } else {
            // An empty result removes this header type; the list is hidden only when no other
            // header item remains in it.
            belowBannerAdapter.removeHeader(type);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerList.setVisibility(View.GONE);
            }
        }
        // Runs after the child-list update because isEmptyState counts channelList as content.
        updateEmptyState();
    }

    public int getChannelHeaderId() {

        // Four fixed aliases get their own header types; every other channel gets a type chosen by
        // the default flag.
        if (channel != null) {
            String alias = channel.getAlias();
            if (TextUtils.equals(alias, "touzi")) {
                return 20014;
            }
            if (TextUtils.equals(alias, "rencai")) {
                return 20015;
            }
            if (TextUtils.equals(alias, "shequ")) {
                return 20016;
            }
            if (TextUtils.equals(alias, "zmhddh")) {
                return 20021;
            }
        }
        if (AppFeatureFlags.getDefaultZero() == 1) {
            return 20008;
        }

        return 20003;
    }

    public void updateEmptyState() {
        if (isEmptyState()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    public boolean isEmptyState() {
        // The fragment counts as empty only when the main list, banner, child channels and both
        // header adapters are all empty.
        if (adapter.getData().isEmpty()) {
            if (bannerNews != null && !bannerNews.isEmpty()) {
                return false;
            }
            if (channelList != null && !channelList.isEmpty()) {
                return false;
            }
            if (topBannerAdapter != null && topBannerAdapter.getItemCount() != 0) {
                return false;
            }
            if (belowBannerAdapter != null && belowBannerAdapter.getItemCount() != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    public void requestChildChannelList() {
        boolean isOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        // Open-market mode never requests child channels; handleChannelListByCode uses its own
        // scan entry there.
        if(isOpenMarket){
            return;
        }
        // Child channels are requested only on the first page, only for channels that show
        // sub-channels and are not virtual; channel must be non-null here.
        if (pageNum == 1) {
            if (channel.getIsShowSub() == 1 && !channel.isVirtual()) {
                ChannelListParams params = new ChannelListParams();
                params.setCode(channel.getAlias());
                params.setJsonPath(channel.getChannelInfoJsonPath());
                params.setUseCache(true);
                params.setLongCode(channel.getLongCode());
                params.setSourceType(channel.getSourceType());
                params.setOtherChannel(channel.getOtherChannel());
                params.setOtherSite(channel.getOtherSite());
                presenter.requestChannelListByCode(params);
            }
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // The child-channel request is sent before the list is processed, so both header parts
        // refresh from the same first-page load.
        requestChildChannelList();
        handleNewsContentResult(result);
    }

    public void handleNewsContentResult(NewsContentResult result) {
        // filterStickyNews removes pinned items from the result list, so it must run before
        // handleNewsList, or those items would appear both in the header and in the list.
        noMoreData(result.noMoreData());
        filterStickyNews(result);
        handleNewsList(result.getList());
        updateEmptyState();
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult result) {
        handleNewsContentResult(result);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> list = response.getList();
        if (list != null && !list.isEmpty()) {
            // A refresh drops earlier entries; otherwise new entries overwrite entries with the
            // same channel id and add to the rest.
            if (isRefresh) {
                liveProgramMap.clear();
            }
            for (NewsLiveProgramResponse newsLiveProgramResponse : list) {
                liveProgramMap.put(newsLiveProgramResponse.getChannelId(), newsLiveProgramResponse);
            }
            // Refreshes only when the response has entries, so an empty response leaves the shown
            // names unchanged.
            refreshLists();
        }
    }

    /**
     * Copies the names into the items first, then redraws both header lists fully and the main
     * list items with PAYLOAD_REFRESH.
     */
    public void refreshLists() {
        fillLiveProgramNames(adapter.getData());
        topBannerList.getAdapter().notifyDataSetChanged();
        belowBannerList.getAdapter().notifyDataSetChanged();
        if (adapter instanceof BaseAdapter) {
            // The range starts after the header views, so the banner header is not rebound.
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), BaseAdapter.PAYLOAD_REFRESH);
        }
    }

    public void fillLiveProgramNames(List<NewsItemBean> list) {
        if (list != null) {
            for (NewsItemBean newsItemBean : list) {
                // Only items with content type 22 or 23 that have a radio-television bean are
                // updated, matched by the item's id against the map's channel ids.
                if ((newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23) && newsItemBean.getRadioTelevisionBean() != null) {
                    NewsLiveProgramResponse newsLiveProgramResponse = liveProgramMap.get(newsItemBean.getId());
                    if (newsLiveProgramResponse != null) {
                        newsItemBean.getRadioTelevisionBean().setLiveProgramName(newsLiveProgramResponse.getLiveProgramName());
                    }
                }
            }
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // Stamps the channel id before the base class adds the items to the adapter.
        bindChannelId(list);
        super.handleNewsList(list);
    }

    @Override
    public void handleError(boolean isNetworkConnected, String errCode, int httpCode, String message) {
        finishRefreshLayout();
        // The network-error view appears only when there is no content; a failed load with items
        // already shown only ends the refresh.
        if (adapter.getData().isEmpty()) {
            viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        // The header is built even when the banner result is empty, so later child-channel and
        // sticky results have a place to go.
        bannerNews = result.getList();
        ensureHeaderView();
        if (bannerView != null) {
            if (bannerNews != null && !bannerNews.isEmpty()) {
                bindChannelId(bannerNews);
                bannerView.setVisibility(View.VISIBLE);
                setupBanner();
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isAudioChannel() {
        // Channel type 4 also routes item clicks to the audio player in onItemClick.
        return channel != null && channel.getChannelType() == 4;
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        handleNewsContentResult(newsContentResult);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // Follow and unfollow results both go through the same handler.
        handleFollowSubscribe();
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {
        if (channelInfoResponse == null) return;
        // Requires channel to be set; only the JSON path is copied from the response.
        channel.setJsonPath(channelInfoResponse.getJsonPath());
    }

    public void refreshHeaderData() {
        if (null == headerView) return;
        // With no sticky news, every header type that sticky news can use is removed from both
        // adapters, and each list is hidden only when nothing else remains in it.
        if (stickyNews.isEmpty()) {
            topBannerAdapter.removeHeader(20006);
            topBannerAdapter.removeHeader(20007);
            belowBannerAdapter.removeHeader(20001);
            belowBannerAdapter.removeHeader(20002);
            topBannerAdapter.removeHeader(20009);
            topBannerAdapter.removeHeader(20010);
            belowBannerAdapter.removeHeader(20013);
            topBannerAdapter.removeHeader(20022);
            topBannerAdapter.removeHeader(20025);
            topBannerAdapter.removeHeader(20027);
            topBannerAdapter.removeHeader(20029);
            if (topBannerAdapter.getItemCount() == 0) {
                topBannerList.setVisibility(View.GONE);
            }
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerList.setVisibility(View.GONE);
            }
            return;
        } else {
            bindChannelId(stickyNews);
            // Top-news styles 2, 4 and 7 go to the list below the banner (types 20001, 20002,
            // 20013); all other styles use the list above it.
            if (AppFeatureFlags.getTopNewsStyle() == 2
                    || AppFeatureFlags.getTopNewsStyle() == 4
                    || AppFeatureFlags.getTopNewsStyle() == 7) {
                belowBannerList.setVisibility(View.VISIBLE);
                int headerType = 20001;
                if (AppFeatureFlags.getTopNewsStyle() == 4) {
                    headerType = 20002;
                } else if (AppFeatureFlags.getTopNewsStyle() == 7) {
                    headerType = 20013;
                }

                ChannelHeaderData channelHeaderData = new ChannelHeaderData(headerType, stickyNews);
                belowBannerAdapter.setHeaderData(channelHeaderData);
            } else {
                topBannerList.setVisibility(View.VISIBLE);
                int headerType = 20006;
                // Style mapping: 3 gives 20007, 10 gives 20027, 5 gives 20009, 8 gives 20022, 6
                // gives 20010, 12 gives 20029; any other style keeps 20006.
                if (AppFeatureFlags.getTopNewsStyle() == 3) {
                    headerType = 20007;
                } else if (AppFeatureFlags.getTopNewsStyle() == 10) {
                    headerType = 20027;
                } else if (AppFeatureFlags.getTopNewsStyle() == 5 || AppFeatureFlags.getTopNewsStyle() == 8) {
                    headerType = 20022;
                    if (AppFeatureFlags.getTopNewsStyle() == 5) {
                        headerType = 20009;
                    }
                    // Only styles 5 and 8 load extra properties for the sticky items, and only
                    // when isRequestNewsPropertiesList is true.
                    if (isRequestNewsPropertiesList()) {
                        NewsPropertiesUtils.loadProperties(stickyNews, new Function1<NewsPropertiesResult, Unit>() {

                            @Override
                            public Unit invoke(NewsPropertiesResult result) {
                                // The adapter field is read when the callback runs, so the result
                                // goes to whatever adapter exists at that moment.
                                ChannelHeaderAdapter topBannerAdapter = NewsListFragment.this.topBannerAdapter;
                                if (topBannerAdapter != null) {
                                    topBannerAdapter.setPropertiesResult(result);
                                }
                                return null;
                            }
                        });
                    }
                } else if (AppFeatureFlags.getTopNewsStyle() == 6) {
                    headerType = 20010;
                } else if (AppFeatureFlags.getTopNewsStyle() == 9) {

                    // Style 9 wraps the list in its own data type under 20025 and returns before
                    // the generic header is set.
                    ChannelHeaderTop9Data channelHeaderTop9Data = new ChannelHeaderTop9Data();
                    channelHeaderTop9Data.setNewsList(stickyNews);

                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(20025, channelHeaderTop9Data);
                    topBannerAdapter.setHeaderData(channelHeaderData);
                    return;
                }else if(AppFeatureFlags.getTopNewsStyle() == 12){
                    headerType = 20029;
                }

                ChannelHeaderData channelHeaderData = new ChannelHeaderData(headerType, stickyNews);
                topBannerAdapter.setHeaderData(channelHeaderData);
            }
        }
    }


    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Style-card channels always use their own divider; the flagged sites, and the "zt"
        // channel on the L site, have no divider; everything else uses the base class's divider.
        if (ChannelCacheUtils.isStyleCardChannel(channel)) {
            return ListDividerUtils.getDivider(context);
        } else if (SiteConfig.isSiteFlagLowerQ() || SiteConfig.isSiteFlagLowerH()) {
            return null;
        } else if (SiteConfig.isSiteFlagLowerL() && channel != null && TextUtils.equals(channel.getAlias(),"zt")) {
            return null;
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Style-card channels get a StyleCardAdapter; the choice decides the instanceof checks in
        // initWidget and gotoCommentARouter.
        if (ChannelCacheUtils.isStyleCardChannel(channel)) {
            return new StyleCardAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public String getVideoPlayerTag() {
        // Tags video players with the channel id, or an empty string when there is no channel.
        return channel != null ? channel.getId() : "";
    }

    @Override
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        if (adapter instanceof StyleCardAdapter && SiteConfig.isSiteFlagLowerD()) {
            ChannelBean channelBean = getChannel();
            if (channelBean == null) {
                return;
            }
            // The sign type is set to 2 only for the duration of the navigation call and reset to
            // 0 right after.
            newsItemBean.setSignType(2);
            NavigationUtils.openCommentPage((ArrayList) adapter.getData(), adapter.getItemPosition(newsItemBean),
                    channelBean.getId(), channelBean.getName(), false, pageSize, pageNum, 0);
            newsItemBean.setSignType(0);
        } else {
            super.gotoCommentARouter(newsItemBean);
        }
    }

    public void ensureHeaderView() {
        // Runs once: later calls return at once because headerView is set, so adapters and
        // decorations are not added twice.
        if (headerView == null && context != null) {
            headerView = View.inflate(context, getBannerLayoutRes(), null);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            bannerView = headerView.findViewById(R.id.banner);
            topBannerList = headerView.findViewById(R.id.rv_on_banner);
            belowBannerList = headerView.findViewById(R.id.rv_below_banner);
            if (SiteConfig.isSiteFlagLowerW()) {//个性化处理 顶部背景图用相应图片
                View viewLayoutBanner = headerView.findViewById(R.id.layout_banner_bg);
                View bannerTopLine = headerView.findViewById(R.id.banner_top_line);
                // A festive theme from either the feature flag or the theme removes the header
                // background and hides the top line.
                boolean newFestive = AppFeatureFlags.isNewFestive() || AppThemeInstance.getInstance().isFestiveMode();
                if (newFestive) {
                    if (viewLayoutBanner != null) {
                        viewLayoutBanner.setBackgroundResource(0);
                    }
                  if(bannerTopLine!=null) {
                     bannerTopLine.setVisibility(View.GONE);
                  }
                } else {
                    if (viewLayoutBanner != null) {
                        viewLayoutBanner.setBackgroundResource(R.drawable.bg_qhd_home_top);
                    }
                    if (bannerTopLine != null) {
                        // 已配置首页背景图，则需要隐藏bannerTopLine;
                        if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getHomeBackgroundImg())) {
                            bannerTopLine.setVisibility(View.GONE);
                        } else {
                            //只在存在头条稿件时，顶部背景才存在
                            if (topBannerList != null && topBannerList.getAdapter() != null && topBannerList.getAdapter().getItemCount() > 0) {
                                bannerTopLine.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            topBannerAdapter = new ChannelHeaderAdapter(context);
            topBannerAdapter.setChannel(getChannel());
            topBannerList.setAdapter(topBannerAdapter);

            belowBannerAdapter = new ChannelHeaderAdapter(context);
            belowBannerAdapter.setChannel(getChannel());
            belowBannerList.setAdapter(belowBannerAdapter);

            // The header is added to the main adapter once, here, shifting all data positions by
            // the header count.
            adapter.addHeaderView(headerView);
            topBannerList.addItemDecoration(
                    new ListDivider.Builder(context)
                            .drawable(R.drawable.divider_header_list_card)
                            .build()
            );

             // The list below the banner gets dividers except on D sites; the list above the
             // banner always gets them.
             if(!SiteConfig.isSiteFlagLowerD()) {
                 belowBannerList.addItemDecoration(
                         new ListDivider.Builder(context)
                                 .drawable(R.drawable.divider_header_list_card)
                                 .build()
                 );
             }

            // List style 2 adds middle dividers between the header's sections.
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                LinearLayout container = headerView.findViewById(R.id.container);
                container.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_header_list_card));
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }

            View viewShadow = headerView.findViewById(R.id.v_white_shadow);
            // The white shadow is shown only for the three listed site flags.
            if (SiteConfig.isSiteFlagD0()||SiteConfig.isSiteFlagLowerS0()||SiteConfig.isSiteFlagY()) { // 加白色阴影渐变背景
                viewShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ChannelBean channelBean = getChannel();
        if (channelBean == null) {
            return;
        }

        // Casts the adapter data to ArrayList; another list type throws ClassCastException.
        ArrayList<NewsItemBean> list = (ArrayList<NewsItemBean>) adapter.getData();
        Object object = adapter.getItem(position);
        if (object instanceof NewsItemBean) {
            // Audio channels (type 4) open the audio player; non-virtual video channels (type 2)
            // open the video player, the comment page or the detail view depending on feature
            // flags; everything else opens the detail view.
            if (channelBean.getChannelType() == 4) {
                NavigationUtils.openAudioPlayer(list, position, false, getChannel());
            } else if (channelBean.getChannelType() == 2 && !channelBean.isVirtual()) {//视频频道 虚拟频道除外
                if (AppFeatureFlags.needShowVideoBlackList()) {
                    NavigationUtils.openVideoPlayer(list, position, pageNum, getChannel());
                } else if (AppFeatureFlags.isVideoOpenRecommend()) {
                    NavigationUtils.openCommentPage(list, position, channelBean.getId(), channelBean.getName(), false, pageSize, pageNum, 0);
                } else {
                    openNewsItem(view, (NewsItemBean) object);
                }
            } else {
                openNewsItem(view, (NewsItemBean) object);
            }
        }
        // Adapters other than ItemBase get the clicked item rebound, with the header offset added
        // and the position as payload.
        if (!(adapter instanceof ItemBase)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }

    public void openNewsItem(View view, NewsItemBean newsItemBean) {
        AudioBean audioBean = new AudioBean();
        // Content types 5 and 15 are opened with audio from-type 2; other types pass an AudioBean
        // with its default from-type.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        NavigationUtils.openNewsDetail(view, context, adapter.getData(), newsItemBean, audioBean, getChannel());
    }

    @Override
    public void onItemClick(NewsItemBean newsItemBean, int position) {
        // Carousel clicks open the news item directly, without the channel-type routing used for
        // list clicks.
        NavigationUtils.openNews(context, newsItemBean);
    }

    public void filterStickyNews(NewsContentResult result) {
        // When the presenter reports the result has no sticky news, stickyNews and the header are
        // left as they were.
        if (presenter instanceof NewsFragmentPresenter) {
            boolean isNoStickyNews = ((NewsFragmentPresenter) presenter).isNoStickyNews(result);
            if (isNoStickyNews) {
                return;
            }
        }
        if (stickyNews == null) {
            stickyNews = new ArrayList<>();
        } else {
            stickyNews.clear();
        }
        // Moves at most topNewsNum items out of the result list, keeping their order; for example,
        // with a limit of 2 and items [A pinned, B, C pinned, D], stickyNews becomes [A, C] and
        // the list keeps [B, D].
        int topNewsNum = AppFeatureFlags.getTopNewsNum();
        Iterator<NewsItemBean> iterator = result.getList().iterator();

        while (iterator.hasNext() && stickyNews.size() < topNewsNum) {
            NewsItemBean item = iterator.next();
            // Any item with isTop of 1 or more is moved, whether or not it is a recommended item.
            if (item.getIsTop() >= 1) {
                stickyNews.add(item);
                iterator.remove();
                continue;
            }
            // Non-recommended items are also moved when their tally contains either of two fixed
            // strings.
            if (!item.isRecommend() && !TextUtils.isEmpty(item.getTally())) {
                if (item.getTally().contains("\u4e66\u8bb0\u7a3f")) {
                    stickyNews.add(item);
                    iterator.remove();
                    continue;
                }

                if (item.getTally().contains("\u5e02\u957f\u7a3f")) {
                    stickyNews.add(item);
                    iterator.remove();
                }
            }
        }
        // The header is rebuilt even when nothing was moved, which is how an empty stickyNews
        // clears old header entries.
        ensureHeaderView();
        refreshHeaderData();
    }

    /**
     * 悬浮窗广告点击
     */
    public final void onPopAdClicked(PopDataBean data, int pos) {
        // While the ad is slid aside, a tap restores it and reschedules the slide; the ad opens
        // only when it is fully in view.
        if(floatAdAnimating && floatAdAnimator!=null){
            // 恢复位移状态
            restoreTranslation(floatAdView);
            floatAdView.removeCallbacks(hideFloatAdRunnable);
            floatAdView.postDelayed(hideFloatAdRunnable, 5000);
        }else{
            NavigationUtils.openPopAd(context, data);
            
            // 点击后立即启动位移动画
            if (floatAdView != null) {
                // 移除所有待处理的任务
                floatAdView.removeCallbacks(hideFloatAdRunnable);
                // Runs the slide at once after opening the ad; startPulseAnimation still skips it
                // if a slide already runs.
                hideFloatAdRunnable.run();
            }
        }
    }

    public void loadCachedFloatAds() {
        ChannelBean channel = getChannel();
        // Non-first channels take float ads from a cache keyed by channel id; the first channel
        // gets them from initWidget.
        if (channel == null || isFirstChannel()) {
            return;
        }
        List<PopDataBean> popDataList = PopDataCache.getInstance().getPopDataList(channel.getId());
        if (popDataList == null || popDataList.isEmpty() || rootView == null) {
            return;
        }
        showFloatAds(popDataList);
    }

    /**
     * Shown at most once per fragment because floatDialog stays set after the first show.
     */
    public void showFloatDialog(){
        ChannelBean channel = getChannel();
        if (channel == null || isFirstChannel()) {
            return;
        }
        PopDataBean popData = PopDataCache.getInstance().getPopData(channel.getId());
        
        if (popData != null && rootView != null && floatDialog == null) {
            floatDialog = FloatAdDialog.newInstance(popData);
            floatDialog.show(getChildFragmentManager(), FloatAdDialog.class.getSimpleName());
        }
    }

    @Override
    public void setBgColor() {
        super.setBgColor();
        // Only the "zt" channel on the L site overrides the background set by the base class.
        if (SiteConfig.isSiteFlagLowerL()) {
            if (channel != null && TextUtils.equals(channel.getAlias(),"zt")) {
                rootView.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
            }
        }
    }

    @Override
    public void showLoading() {
        // Special live sites show a skeleton inside the empty view instead of the base loading
        // state.
        if (AppFeatureFlags.isSpecialLiveSite()) {
            viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setErrorType(EmptyLayout.SKELETON_LOADING);
        }else {
            super.showLoading();
        }
    }

    @Override
    public void updateStyleCardData(String entityID) {
        // Linear search by id, stopping at the first match; the header count is added to get the
        // adapter position.
        List<NewsItemBean> newsItemBeans = adapter.getData();
        for (int i = 0; i < newsItemBeans.size(); i++) {
            NewsItemBean newsItemBean = newsItemBeans.get(i);
            if (TextUtils.equals(newsItemBean.getId(), entityID)) {
                int pos = i + adapter.getHeaderLayoutCount();
                
                // 检查是否为聊一聊卡片（卡片类型 12）
                StyleCardBean styleCard = newsItemBean.getStyleCardBean();
                // Card type 12 refreshes through PAYLOAD_STYLE_CARD; every other item gets a full
                // rebind.
                if (styleCard != null && styleCard.getCardType() == 12) {
                    // 聊一聊卡片使用payload局部刷新
                    adapter.notifyItemChanged(pos, BaseAdapter.PAYLOAD_STYLE_CARD);
                } else {
                    adapter.notifyItemChanged(pos);
                }
                
                break;
            }
        }

    }
}
