/*
 * Base list screen for news feeds. Subclasses fill in requestNewsList and pass the server's items
 * to handleNewsList. That method removes duplicates, fills or extends the BaseAdapter, and then
 * starts the extra loads for per-item properties and NRR data. Taps on praise, collect, follow and
 * comment controls go to a lazily created presenter; its results come back through the inner
 * ViewCallback and are written into the adapter's properties before a partial repaint with a
 * payload. EventBus subscribers on the main thread apply the same updates when other screens
 * change praise, collect, follow, audio or read-count state, and with the auto-play flag on a
 * scroll listener tracks the visible range to start videos and trigger load-more.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.BaseAdapter;
import app.news.adapter.ItemBase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.NRRPraiseEvent;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.RefreshNewPropertiesEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.city.CityPostBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.NrrHelper;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.dao.utils.StatisticParamsUtils;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import navcallback.MainNavigationCallback;

import callback.EmptyStateCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import audioplayer.AudioPlayerManager;

import helpers.ListDividerUtils;
import helpers.MediaStatisticUtils;
import navigation.NavigationUtils;
import helpers.NewsPropertiesUtils;
import helpers.ScrollCalculatorHelper;
import lk.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import reportinfo.NewsReportInfo;

import user.UserHelper;

import forum.ForumConstants;

import reportmanager.NewsReportManager;

/**
 * Most handlers check that adapter is a BaseAdapter before using its properties or NRR store,
 * because getRecyclerAdapter can be overridden. The praise and collect click handlers cast without
 * that check and so depend on the default adapter from getRecyclerAdapter.
 */
public class BaseNewsListFragment extends BaseColorFragment<FragmentBaseNewsListBinding> implements ItemBase.OnItemViewClickListener, EmptyStateCallback {
    /**
     * Lets onRefresh fetch site info only on the first refresh of this instance. It is cleared
     * before the async call starts, so a second refresh while the request is running does not
     * start another.
     */
    private boolean isRequestSiteInfo = true;
    protected RelativeLayout rootView;
    /**
     * Every item shown since the last refresh, used by distinct to drop repeats across pages. It
     * is created on first use and cleared on each refresh.
     */
    protected Set<NewsItemBean> newsSets;
    /**
     * Created on demand by getBaseNewsPresenter and released in onDestroy, so read it through that
     * getter rather than directly.
     */
    protected BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;
    /**
     * Built only by addScrollAutoPlayListener, so it stays null unless the auto-play flag was on
     * in initWidget. autoPlayVideo is gated by the same flag.
     */
    protected ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Safe-mode setting read from preferences in initData and compared in onRefresh with the value
     * the server reports.
     */
    private boolean isOpenSafeMode;
    /**
     * Set once any loaded page contained an NRR item and never cleared. onLoginChangedEvent
     * repaints NRR rows only while it is true.
     */
    private boolean hasNrr;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return ListDividerUtils.getDivider(context);
    }

    /**
     * Wires the adapter's click callbacks back to this fragment and stamps the adapter with this
     * fragment's hashCode. updateAudioPlayer compares that stamp with the shared list audio player
     * to tell whether the player belongs to this page. Under the lower-d0 site flag, subscribe
     * mode is on for every fragment class whose name lacks SubscribeNewsFragment. Otherwise it
     * also requires the hosting activity's class name to contain MediaDetailActivity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        isOpenSafeMode = PreferenceUtils.getBoolean(context, "KEY_IS_OPEN_SAFE_MODE");
        if (adapter instanceof BaseAdapter) {
            BaseAdapter baseAdapter = (BaseAdapter) adapter;
            baseAdapter.setOnItemViewClickListener(this);
            baseAdapter.setOnItemClickListener(this);
            baseAdapter.setPageIdentityHashCode(BaseNewsListFragment.this.hashCode());
            if (SiteConfig.isSiteFlagLowerD0()) {
                baseAdapter.setSubscribeMode(!getClass().getName().contains("SubscribeNewsFragment"));
            } else {
                baseAdapter.setSubscribeMode(!getClass().getName().contains("SubscribeNewsFragment") && (activity.getClass().getName().contains("MediaDetailActivity")));
            }
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = viewBinding.baseRoot;
        // Tapping the empty or error layout retries the same request that refresh and load-more
        // use.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestNewsList());
        if (AppFeatureFlags.isAutoPlayVideoInNewsList()) {
            addScrollAutoPlayListener();
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new BaseAdapter(context);
    }

    /**
     * Reloads the list and, on the first refresh under the lower-o0 site flag, also fetches site
     * info. If the server's enableSystemSecurityProtection value (1 meaning on) disagrees with the
     * stored safe-mode value, the new value is saved. The main route is then reopened with a fade
     * and the advert skipped. A null result or missing top-news info leaves everything unchanged.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestNewsList();
        if (SiteConfig.isSiteFlagLowerO0() && isRequestSiteInfo) {
            isRequestSiteInfo = false;
            SiteConfig.loadSiteInfo(context, requestSiteInfoResult -> {
                if (requestSiteInfoResult != null && requestSiteInfoResult.getTopNewsInfo() != null) {
                    boolean safe = (requestSiteInfoResult.getTopNewsInfo().getEnableSystemSecurityProtection() == 1);
                    if (safe != isOpenSafeMode) {
                        PreferenceUtils.putBoolean(context, "KEY_IS_OPEN_SAFE_MODE", safe);
                        ARouter.getInstance()
                                .build("/main/main")
                                .withTransition(0, R.anim.fade_out)
                                .withBoolean("KEY_SKIP_ADVERT", true)
                                .navigation(getContext(), new MainNavigationCallback(getContext()));
                    }
                }
                // The lambda must return a value, and null is returned on every path.
                return null;
            });
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestNewsList();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestNewsList();
    }

    /**
     * Empty hook that subclasses fill with their own request. Refresh, load-more, lazy resume and
     * the empty-layout click all call it, and handleNewsList is the method here that takes a
     * loaded page.
     */
    public void requestNewsList() {
    }

    /**
     * Resume and pause are delivered to the visible rows as payloads, so those rows get a partial
     * rebind instead of a full one.
     */
    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        notifyNewsListVisibility(BaseAdapter.PAYLOAD_RESUME);
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        notifyNewsListVisibility(BaseAdapter.PAYLOAD_PAUSE);
    }

    /**
     * Hides the scroll container that holds emptyView; showLoading and showNoContent make it
     * visible again.
     */
    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Waits 100 ms, then sends the payload to the rows currently on screen. The range starts at
     * the first visible position, clamped to 0, and covers last minus first plus one rows. With
     * first 3 and last 7 it notifies 5 rows starting at 3. When nothing is visible, both positions
     * are -1, giving one row at 0. Nothing happens unless the layout manager is linear and the
     * adapter is a BaseAdapter.
     */
    public void notifyNewsListVisibility(int payLoad) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                if (!(adapter instanceof BaseAdapter)) {
                    return;
                }
                final BaseAdapter baseAdapter = (BaseAdapter) adapter;
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int count = lastVisibleItemPosition - firstVisibleItemPosition;
                baseAdapter.notifyItemRangeChanged((firstVisibleItemPosition < 0) ? 0 : firstVisibleItemPosition, count + 1, payLoad);
            }
        }, 100);
    }

    /**
     * Builds the presenter with a fresh ViewCallback on first use. After onDestroy sets the field
     * to null, a later call builds a new one.
     */
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (this.baseNewsPresenter == null) {
            this.baseNewsPresenter = new BaseNewsListFragmentPresenter(context, new ViewCallback());
        }
        return this.baseNewsPresenter;
    }

    /**
     * Forwards presenter results to the fragment's handlers. Subscribe changes repaint every row,
     * and NRR praise results go to handleNewsPraiseByUser. Collect and praise results update the
     * counts of the item with the returned id, passing 1 for add and 0 for cancel. setPresenter
     * and handleError do nothing.
     */
    public class ViewCallback implements BaseNewsListFragmentWrapper.View {
        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleAddSubscribe(CommonResponse params, FollowMediaParams followMediaParams) {
            handleFollowSubscribe();
        }

        @Override
        public void handleDelSubscribe(CommonResponse params, FollowMediaParams followMediaParams) {
            handleFollowSubscribe();
        }

        @Override
        public void handleAddCollect(NewsCollectBean respData) {
            handleNewsCollect(respData.getId(), 1);
        }

        @Override
        public void handleCancelCollect(NewsCollectBean respData) {
            handleNewsCollect(respData.getId(), 0);
        }

        @Override
        public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
            handleNewsPraise(newsPraiseBean.getId(), 1);
        }

        @Override
        public void handleAddPraiseByUser(NewsNRRPraiseData newsNRRPraiseBean, String id) {
            handleNewsPraiseByUser(newsNRRPraiseBean, id);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean cancelPraiseBean) {
            handleNewsPraise(cancelPraiseBean.getId(), 0);
        }

        @Override
        public void handleFollowUser(CommonResponse data) {
            BaseNewsListFragment.this.handleFollowUser();
        }

        @Override
        public void handleError(boolean isNetReq, String errorMsg, int errorCode, String type) {

        }
    }

    //--------------------- NewsList ---------------------
    public void handleNewsList(List<NewsItemBean> beans) {
        // Takes one loaded page, and the order of steps matters. distinct removes repeats from
        // beans in place before the list is set or appended, and on refresh it first clears the
        // seen set. A refresh replaces the data, scrolls to top and may start auto-play; a
        // load-more appends and resyncs the audio playlist. Properties and NRR loads run only for
        // non-empty pages. An empty refresh clears the list and shows the no-content view, an
        // empty load-more leaves the list alone, and the refresh layout is finished in every case.
        hideEmptyLayout();
        if (beans == null || beans.isEmpty()) {
            if (isRefresh) {
                adapter.setNewData(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            //News distinct
            distinct(beans);

            if (isRefresh) {
                adapter.setNewData(beans);
                scrollToTop();
                if (AppFeatureFlags.isAutoPlayVideoInNewsList()) {
                    autoPlayVideo();
                }
            } else {
                adapter.addData(beans);

                updateAudioPlayer();
            }
            handleSpecialNews(beans);
            requestNewsProperties(beans);
        }

        finishRefreshLayout();
    }

    //如果新闻列表中有NRR新闻进行特有的数据获取
    public void handleSpecialNews(List<NewsItemBean> newsList) {
        // Runs two async loads per page. First, each NRR item fetches its article, and the "nrr"
        // label JSON from it is stored in the adapter under the item id. Then one batch call
        // fetches counts for all NRR items of the page.
        List<NewsItemBean> nrrList = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            NewsItemBean newsItemBean = newsList.get(i);
            if (newsItemBean.isNRR()) {
                nrrList.add(newsItemBean);
                NrrHelper.loadNrrArticle(BaseNewsListFragment.this, newsItemBean, articleBean -> {
                    HashMap<String, JsonObject> lables = articleBean.getLables();
                    if (lables != null && lables.containsKey("nrr")) {
                        JsonObject nrrData = lables.get("nrr");
                        if (adapter instanceof BaseAdapter) {
                            ((BaseAdapter) adapter).putNrrData(newsItemBean.getId(), nrrData);
                        }
                    }
                    return null;
                });
            }
        }
        if (!nrrList.isEmpty()) {
            // Remembered so that a later login can repaint the NRR rows.
            hasNrr = true;
            // A count is stored as {"num": value} only for items that are in the returned map and
            // already have an article bean. Afterwards the last newsList.size() adapter positions
            // are repainted with the NRR payload; right after addData these are the appended page.
            NrrHelper.loadNrrCounts(this, nrrList, articleNumMap -> {
                for (NewsItemBean newsItemBean : nrrList) {
                    if (newsItemBean.getArticleBean() != null) {
                        if (articleNumMap.containsKey(newsItemBean.getId())) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("num", articleNumMap.get(newsItemBean.getId()));
                            if (adapter instanceof BaseAdapter) {
                                ((BaseAdapter) adapter).putNrrData(newsItemBean.getId(), jsonObject);
                            }
                        }
                    }
                }
                adapter.notifyItemRangeChanged(adapter.getItemCount() - newsList.size(), newsList.size(), BaseAdapter.PAYLOAD_NRR);
                return null;
            });
        }
    }

    @Override
    public boolean useEmptyLoad() {
        return false;
    }

    /**
     * Shows the placeholder container, in skeleton or spinner style depending on the feature flag.
     */
    public void showLoading() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        if (AppFeatureFlags.isSkeletonLoading()) {
            viewBinding.emptyView.setErrorType(EmptyLayout.SKELETON_LOADING);
        } else {
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NODATA);
    }

    /**
     * Posted so the scroll runs after the message that set the new data has finished.
     */
    public void scrollToTop() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Removes from l, in place, each item already shown since the last refresh, and records the
     * rest. Equality comes from NewsItemBean's equals and hashCode, as HashSet uses them. Example:
     * page one held A and B, and page two arrives as B and C, so page two becomes just C. A
     * refresh clears the set first, so only repeats within the new first page are dropped. Null or
     * empty input is left alone.
     */
    public void distinct(List<NewsItemBean> l) {
        if (l != null && !l.isEmpty()) {
            if (newsSets == null) {
                newsSets = new HashSet<>();
            }
            if (isRefresh) {
                newsSets.clear();
            }
            Iterator<NewsItemBean> iterator = l.iterator();
            while (iterator.hasNext()) {
                NewsItemBean next = iterator.next();
                if (newsSets.contains(next)) {
                    iterator.remove();
                } else {
                    newsSets.add(next);
                }
            }
        }
    }

    /**
     * Adjusts the stored collect count and flag for id, pushes the bean back to the adapter, and
     * shows a toast for either direction. A state of 1 adds one. Any other state subtracts one,
     * but never below zero, so cancelling at 0 stays at 0.
     */
    public void handleNewsCollect(String id, int state) {
        if (adapter instanceof BaseAdapter) {
            NewsPropertiesBean propertiesBean = ((BaseAdapter) adapter).getPropertiesBean(id);
            int count = propertiesBean.getCollectCount();
            if (state == 1) {
                count++;
                ToastUtils.showShort(R.string.coll_success);
            } else {
                count--;
                if (count < 0) {
                    count = 0;
                }
                ToastUtils.showShort(R.string.coll_cancel);
            }
            propertiesBean.setCollectCount(count);
            propertiesBean.setCollected(state == 1);
            ((BaseAdapter) adapter).updatePropertiesBean(propertiesBean);
        }
    }

    /**
     * Builds a praise result with status 200 and the event's attend flag, then applies it with
     * isEvent true. That flag skips both the toast and the local database insert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNrrPraiseEvent(NRRPraiseEvent event) {
        if (event != null) {
            NewsNRRPraiseData newsNRRPraiseData = new NewsNRRPraiseData();
            newsNRRPraiseData.status = 200;
            newsNRRPraiseData.setIsAttend(event.isAttend() ? 1 : 0);
            handleNewsPraiseByUser(newsNRRPraiseData, event.getId(), true);
        }
    }

    public void handleNewsPraiseByUser(NewsNRRPraiseData newsNRRPraiseBean, String id) {
        handleNewsPraiseByUser(newsNRRPraiseBean, id, false);
    }

    /**
     * Applies an NRR praise result to the first row whose id matches. If the result's isAttend is
     * 1, the row only gets a tip toast (outside events) and a repaint. Otherwise, for a row with
     * an article bean, the "num" field of its stored NRR JSON is raised by one and stored back as
     * a string, so "4" becomes "5". A parse failure leaves the stored data as it was. Null or
     * unsuccessful results do nothing.
     */
    public void handleNewsPraiseByUser(NewsNRRPraiseData newsNRRPraiseBean, String id, boolean isEvent) {
        if (newsNRRPraiseBean == null) return;
        if (newsNRRPraiseBean.isSuccess()) {
            int position = -1;
            if (adapter instanceof BaseAdapter) {
                final List<NewsItemBean> newsItemBeanList = (List) adapter.getData();
                for (int i = 0; i < newsItemBeanList.size(); i++) {
                    NewsItemBean newsItemBean = newsItemBeanList.get(i);
                    if (TextUtils.equals(newsItemBean.getId(), id)) {
                        if (newsNRRPraiseBean.getIsAttend() == 1) {
                            if (!isEvent) {
                                ToastUtils.showShort(context.getString(R.string.nrr_donate_tip));
                            }
                            position = i;
                            break;
                        }
                        if (newsItemBean.getArticleBean() != null) {
                            JsonElement oldElement = ((BaseAdapter) adapter).getNrrJson(newsItemBean.getId());
                            if (oldElement != null) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(oldElement.toString());
                                    object.put("num", String.valueOf(Integer.parseInt(object.optString("num", "0")) + 1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (object != null) {
                                    JsonObject asJsonObject = JsonParser.parseString(object.toString()).getAsJsonObject();
                                    ((BaseAdapter) adapter).putNrrData(id, asJsonObject);
                                }
                            }
                        }
                        position = i;
                        break;
                    }
                }
            }
            // Outside events, a local praise record for this id is saved into the table that
            // onClickNRRPraiseBtn queries. This happens even when no matching row is in the list.
            if (!isEvent) {
                NRRPraiseData nrrPraiseData = new NRRPraiseData(id);
                AppDataBase.getInstance(context).getNrrPraiseDao().insert(nrrPraiseData);
            }
            // Adapter positions include header rows, so the header count is added to the data
            // index.
            if (position >= 0) {
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), BaseAdapter.PAYLOAD_NRR);
            }
        }
    }

    /**
     * Uses the same counting as handleNewsCollect, but for praise and without a toast. A state of
     * 1 adds one and sets praised; other values subtract one with a floor of 0.
     */
    public void handleNewsPraise(String id, int state) {
        if (adapter instanceof BaseAdapter) {
            NewsPropertiesBean propertiesBean = ((BaseAdapter) adapter).getPropertiesBean(id);
            int count = propertiesBean.getPraiseCount();
            if (state == 1) {
                count++;
            } else {
                count--;
                if (count < 0) {
                    count = 0;
                }
            }
            propertiesBean.setPraiseCount(count);
            propertiesBean.setPraise(state == 1);
            ((BaseAdapter) adapter).updatePropertiesBean(propertiesBean);
        }
    }


    /**
     * True when any of the listed feature flags or site flags is set. Subclasses can override
     * isRequestNewsPropertiesList to make a different decision for their list.
     */
    public static boolean isRequestNewsProperties() {
        return AppFeatureFlags.isShowNewsViewOnNewsList() || AppFeatureFlags.isRequestPropertiesEnabled() ||
                SiteConfig.isSiteFlagU() ||
                SiteConfig.isSiteFlagLowerD() ||
                SiteConfig.isSiteFlagD0() ||
                SiteConfig.isSiteFlagLowerP() ||
                SiteConfig.isSiteFlagW();
    }

    public boolean isRequestNewsPropertiesList() {
        return isRequestNewsProperties();
    }

    //统一获取想要显示的一些信息
    public void requestNewsProperties(List<NewsItemBean> newsItemBeans) {
        // Fetches properties for the given items and hands the result to the adapter when it is a
        // BaseAdapter. The whole step is skipped when isRequestNewsPropertiesList returns false.
        if (!isRequestNewsPropertiesList()) return;
        NewsPropertiesUtils.loadProperties(newsItemBeans, newsPropertiesResult -> {
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).updateProperties(newsPropertiesResult);
            }
            return null;
        });
    }


    /**
     * In a posted task, resyncs the shared list audio player with the whole list. This happens
     * only when the player's page hash matches this adapter's stamp from initData. Audio channels
     * look up the current item's position in the new list and pass it along with the list; other
     * lists only replace the voice playlist. A missing player or an empty list does nothing.
     */
    public void updateAudioPlayer() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof BaseAdapter) {
                    ListAudioPlayer audioPlayer = AudioPlayerManager.getInstance().getListAudioPlayer();
                    if (audioPlayer == null) {
                        return;
                    }
                    if (((BaseAdapter) adapter).getPageIdentityHashCode() == audioPlayer.getPageIdentityHashCode()) {
                        //更新音频播放列表
                        List lists = adapter.getData();
                        if (!lists.isEmpty()) {
                            if (isAudioChannel()) {
                                //需要继续播放音频新闻
                                int position = audioPlayer.findPosition(lists, audioPlayer.getCurrentPositionId());
                                audioPlayer.setPlayList(lists, position);
                            } else {
                                //不需要继续播放列表中的音频
                                audioPlayer.setVoicePlayList(lists);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns false here. A subclass returning true makes updateAudioPlayer keep the current
     * track's position when more items load.
     */
    public boolean isAudioChannel() {
        return false;
    }

    /**
     * Dispatches child-view taps from ItemBase rows by view id. The follow button needs a
     * logged-in user and opens login otherwise. The current isSubScribe value, where 1 means
     * subscribed, decides between unfollow and follow, and the statistic reports the new state.
     * Praise, comment, collect and NRR love controls each go to their own handler.
     */
    @Override
    public void itemViewClick(ItemBase parent, View childView, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) parent.getItemAt(position);
        int viewId = childView.getId();
        if (viewId == R.id.follow_btn) {
            //关注按钮
            if (UserHelper.getInstance().isLogin()) {
                MediaBean bean = newsItemBean.getMediaBean();
                if (bean != null) {
                    followSubscribe(bean.getMediaId(), bean.getIsSubScribe() == 1);
                    MediaStatisticUtils.reportFollow(bean.getIsSubScribe() != 1, 1, bean.getMediaId());
                }
            } else {
                NavigationUtils.toLogin(activity);
            }
        } else if (viewId == R.id.tv_praise || viewId == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean);
        } else if (viewId == R.id.tv_comment || viewId == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean);
        } else if (viewId == R.id.tv_collect || viewId == R.id.collectLayout) {
            onClickCollectBtn(newsItemBean);
        } else if (viewId == R.id.tv_nrr_love) {
            onClickNRRPraiseBtn(position, newsItemBean);
        }
    }

    /**
     * With comment lists enabled, opens a comment screen carrying the item's comment switches and
     * total. Content type 11 uses the item id and the article comment screen; other types use
     * contentId and the comment detail screen. Without the flag it opens the news detail instead.
     */
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        if (AppFeatureFlags.isCommentListEnabled()) {
            CommentActionBean commentActionBean = new CommentActionBean();
            commentActionBean.setIsComment(newsItemBean.isComment() ? 1 : 0);
            commentActionBean.setIscheck(newsItemBean.isCheck() ? 1 : 0);
            commentActionBean.setIsShield(newsItemBean.isShield() ? 1 : 0);
            commentActionBean.setCommentTotal(newsItemBean.getCommentCount());
            if (newsItemBean.getContentType() == 11) {
                commentActionBean.setId(newsItemBean.getId());
                NavigationUtils.toArticleComment(commentActionBean, activity, null);
            } else {
                commentActionBean.setId(newsItemBean.getContentId());
                NavigationUtils.toCommentDetail(commentActionBean, activity, null);
            }
        } else {
            NavigationUtils.toNewsDetail(context, newsItemBean);
        }
    }

    /**
     * Ignores rapid repeat taps. The praised flag, read from or created in the adapter's
     * properties, picks the direction. An unpraised item is sent to the report manager and counted
     * as a praise; a praised one is counted as a cancel. Articles are sent by item id, and
     * subscribe items with a media bean send that bean's id plus the user id. Other items only get
     * statistics. Counts are not changed here, because ViewCallback routes the result to
     * handleNewsPraise.
     */
    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsPropertiesBean propertiesBean = ((BaseAdapter) adapter).getOrCreateProperties(newsItemBean);
        if (!propertiesBean.isPraise()) {
            NewsReportInfo newsReportInfo = new NewsReportInfo();
            newsReportInfo.setId(newsItemBean.getId());
            newsReportInfo.setTitle(newsItemBean.getTitle());
            newsReportInfo.setUrl(newsItemBean.getUrl());
            newsReportInfo.setPublishTime(newsItemBean.getPublishTime());
            newsReportInfo.setChannelId(newsItemBean.getChannelId());
            newsReportInfo.setCoverImg(newsItemBean.getMCoverImg_s());
            NewsReportManager.getInstance().reportPraise(newsReportInfo);

            AppStatisticUtils.getInstance().praise(StatisticParamsUtils.buildParams(newsItemBean));
        } else {
            AppStatisticUtils.getInstance().cancelPraise(StatisticParamsUtils.buildParams(newsItemBean));
        }
        if (newsItemBean.isArticle()) {
            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsItemBean.getId());
            if (propertiesBean.isPraise()) {
                getBaseNewsPresenter().cancelPraise(newsAddPraiseParams);
            } else {
                getBaseNewsPresenter().addPraise(newsAddPraiseParams);
            }
        } else if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
            AddPraiseParams addPraiseParams = new AddPraiseParams();
            addPraiseParams.setContentId(newsItemBean.getMediaBean().getId());
            addPraiseParams.setUserId(UserHelper.getInstance().getUserId());
            if (propertiesBean.isPraise()) {
                getBaseNewsPresenter().mediaDelPraise(addPraiseParams);
            } else {
                getBaseNewsPresenter().mediaAddPraise(addPraiseParams);
            }
        }
    }

    /**
     * NRR praise only ever adds. It stops when login is needed or on a fast repeat tap. It also
     * sends nothing if the local table already has a praise with a non-empty id for this item and
     * user. Otherwise it sends an add-praise request with type 501 and reports the praise.
     */
    public void onClickNRRPraiseBtn(int position, NewsItemBean newsItemBean) {
        if (NavigationUtils.needsLogin()) {
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (newsItemBean == null) return;
        NRRPraiseData nrrPraiseData = AppDataBase.getInstance(context).getNrrPraiseDao().queryPraise(newsItemBean.getId(), UserHelper.getInstance().getUserId());
        if (nrrPraiseData == null || TextUtils.isEmpty(nrrPraiseData.getId())) {
            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsItemBean.getId());
            newsAddPraiseParams.setType(501);
            getBaseNewsPresenter().addPraise(newsAddPraiseParams);

            NewsReportInfo newsReportInfo = new NewsReportInfo();
            newsReportInfo.setId(newsItemBean.getId());
            newsReportInfo.setTitle(newsItemBean.getTitle());
            newsReportInfo.setUrl(newsItemBean.getUrl());
            newsReportInfo.setPublishTime(newsItemBean.getPublishTime());
            newsReportInfo.setChannelId(newsItemBean.getChannelId());
            newsReportInfo.setCoverImg(newsItemBean.getMCoverImg_s());
            NewsReportManager.getInstance().reportPraise(newsReportInfo);
        }
    }

    /**
     * Mirrors onClickPraiseBtn for collecting, but has no fast-click guard. The collect report is
     * sent in both directions, while the statistic call differs by direction. Articles cancel by
     * content ids and add by content id. Subscribe items need a media bean and send the content,
     * media and user ids. Results return through ViewCallback to handleNewsCollect.
     */
    public void onClickCollectBtn(NewsItemBean newsItemBean) {
        NewsPropertiesBean propertiesBean = ((BaseAdapter) adapter).getOrCreateProperties(newsItemBean);
        if (propertiesBean.isCollected()) {
            AppStatisticUtils.getInstance().cancelCollect(StatisticParamsUtils.buildParams(newsItemBean));
        } else {
            AppStatisticUtils.getInstance().collect(StatisticParamsUtils.buildParams(newsItemBean));
        }
        NewsReportInfo newsReportInfo = new NewsReportInfo();
        newsReportInfo.setId(newsItemBean.getId());
        newsReportInfo.setTitle(newsItemBean.getTitle());
        newsReportInfo.setUrl(newsItemBean.getUrl());
        newsReportInfo.setPublishTime(newsItemBean.getPublishTime());
        newsReportInfo.setChannelId(newsItemBean.getChannelId());
        newsReportInfo.setCoverImg(newsItemBean.getMCoverImg_s());
        NewsReportManager.getInstance().reportCollect(newsReportInfo);

        if (newsItemBean.isArticle()) {
            if (propertiesBean.isCollected()) {
                CancelCollectParams cancelCollectParams = new CancelCollectParams();
                cancelCollectParams.setContentIds(newsItemBean.getId());
                getBaseNewsPresenter().cancelCollect(cancelCollectParams);
            } else {
                AddCollectParams addCollectParams = new AddCollectParams();
                addCollectParams.setContentId(newsItemBean.getId());
                getBaseNewsPresenter().addCollect(addCollectParams);
            }
        } else if (newsItemBean.isSubscribe()) {
            if (newsItemBean.getMediaBean() != null) {
                MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                mediaAddCollectParams.setContentId(newsItemBean.getId());
                mediaAddCollectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
                mediaAddCollectParams.setUserId(UserHelper.getInstance().getUserId());
                if (propertiesBean.isCollected()) {
                    getBaseNewsPresenter().requestMediaDelCollect(mediaAddCollectParams);
                } else {
                    getBaseNewsPresenter().requestMediaAddCollect(mediaAddCollectParams);
                }
            }
        }
    }

    /**
     * Sends the follow payload to every row, since no row lookup is done for a follow result.
     */
    public void handleFollowSubscribe() {
        if (adapter instanceof BaseAdapter) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), BaseAdapter.PAYLOAD_FOLLOW_SUBSCRIBE);
        }
    }

    public void handleFollowUser() {
        if (adapter instanceof BaseAdapter) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), BaseAdapter.PAYLOAD_FOLLOW_USER);
        }
    }

    /**
     * isFollow is the current state, so true sends an unfollow request and false sends a follow
     * request.
     */
    private void followSubscribe(String mediaId, boolean isFollow) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserHelper.getInstance().getUserId());
        if (isFollow) {
            getBaseNewsPresenter().requestDelSubscribe(params);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(params);
        }
    }

    /**
     * Handles taps inside city post and topic rows. For a logged-in user, the follow button checks
     * the local follow table (type 5, keyed by the post author's id) to choose between unfollow
     * and follow. Avatar, name and time open the author's page, the plate opens its board, and the
     * image opens the first file in the photo viewer. The topic row stores the topic id in
     * ForumConstants.topicId before navigating.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.followBtn) {
            //关注按钮
            if (UserHelper.getInstance().isLogin()) {
                CityPostBean cityPostBean = newsItemBean.getCityPostBean();
                if (cityPostBean != null) {
                    String userId = cityPostBean.getUserId();
                    followUser(userId, AppDataBase.getInstance(context).getFollowDao().queryFollow(5, userId) != null);
                }
            } else {
                NavigationUtils.toLogin(activity);
            }

        } else if (viewId == R.id.groupAvatar || viewId == R.id.groupName || viewId == R.id.groupTime) {
            //打开用户详情
            CityPostBean cityPostBean = newsItemBean.getCityPostBean();
            if (cityPostBean != null) {
                String url = String.format(ForumConstants.userUrlFormat, cityPostBean.getUserId());
                NavigationUtils.openUrl(context, url);
            }
        } else if (viewId == R.id.cityPlate) {
            //打开版块详情
            CityPostBean cityPostBean = newsItemBean.getCityPostBean();
            if (cityPostBean != null) {
                String url = String.format(ForumConstants.plateUrlFormat, cityPostBean.getPlateId());
                NavigationUtils.openUrl(context, url);
            }
        } else if (viewId == R.id.cityImage) {
            //查看大图
            CityPostBean cityPostBean = newsItemBean.getCityPostBean();
            if (cityPostBean != null && cityPostBean.getFiles() != null && !cityPostBean.getFiles().isEmpty()) {
                ARouter.getInstance()
                        .build("/news/photoDetail")
                        .withString("picString", cityPostBean.getFiles().get(0).getPath())
                        .withInt("photo_index", 0)
                        .navigation();
            }
        } else if (viewId == R.id.llTopic) {
            ForumConstants.topicId = newsItemBean.getTopicBean().getId();
            NavigationUtils.toNewsTopic(context, newsItemBean, null, newsItemBean.getChannelId(), newsItemBean.getChannelName());
        }
    }

    /**
     * followed is the current state: true cancels the subscription and false subscribes.
     */
    private void followUser(String cityPostBeanUserId, boolean followed) {
        if (followed) {
            //取消关注
            getBaseNewsPresenter().cancelSubscribeUser(cityPostBeanUserId);
        } else {
            getBaseNewsPresenter().subscribeUser(cityPostBeanUserId);
        }
    }

    /**
     * Praise changes sent by other screens reuse handleNewsPraise, with the event's state as the
     * direction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent event) {
        handleNewsPraise(event.getId(), event.getIsPraise());
    }

    /**
     * Destroys the presenter and clears the field, so a later getBaseNewsPresenter call builds a
     * new one instead of reusing a destroyed one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.baseNewsPresenter != null) {
            this.baseNewsPresenter.destroy();
            this.baseNewsPresenter = null;
        }
    }

    /**
     * Any audio playback change repaints every row with the audio payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent event) {
        if (event != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), BaseAdapter.PAYLOAD_AUDIO_CHANGE);
        }
    }

    /**
     * Opens the tapped item. Content types 5 and 15 mark the audio bean with from-type 2 before
     * navigation. For adapters that are not ItemBase, the row is then notified with its position
     * as payload, shifted by the header count.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Object itemObj = adapter.getItem(position);
        if (itemObj instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) itemObj;
            AudioBean audioBean = new AudioBean();
            if (newsItemBean.getContentType() == 5
                    || newsItemBean.getContentType() == 15) {
                audioBean.setFromType(2);
            }
            NavigationUtils.toNewsItem(view, context, newsItemBean, audioBean, null);
        }
        if (!(adapter instanceof ItemBase)) {
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), position);
        }
    }

    /**
     * Collect changes from other screens reuse handleNewsCollect, with 1 meaning add and 0 meaning
     * cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectEvent(AddCollectionEvent event) {
        handleNewsCollect(event.getNewsId(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelCollectEvent(CancelCollectionEvent event) {
        handleNewsCollect(event.getNewsId(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        handleNewsPraise(event.getId(), event.getPraiseState());
    }

    /**
     * When this list uses properties and has data, repaints the rows after the headers with the
     * properties payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshNewPropertiesEvent(RefreshNewPropertiesEvent event) {
        if (isRequestNewsPropertiesList() && adapter instanceof BaseAdapter && !adapter.getData().isEmpty()) {
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), BaseAdapter.PAYLOAD_PROPERTIES);
        }
    }

    /**
     * Follow changes made elsewhere get the same full-list repaint as presenter follow results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMediaFollowEvent(MediaFollowEvent event) {
        handleFollowSubscribe();
    }

    /**
     * Clears the list and shows an empty view inside the adapter. The view is inflated once and
     * reused, and tapping it runs a full refresh.
     */
    @Override
    public void showEmptyRecyclerNoData(String reason) {
        adapter.setNewData(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data_news_list, null, false);
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Sets up video auto-play. ScrollCalculatorHelper receives footerHeight and the screen height
     * minus headHeight as its bounds. Both heights are the dimen49 size plus a status bar height.
     * With a 2000 px screen, a 150 px dimen49 and a 60 px status bar, the bounds are 210 and 1790
     * px.
     */
    public void addScrollAutoPlayListener() {
        int screenHeight = CommonUtil.getScreenHeight(context);
        int headHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + StatusBarUtils.getStatusBarHeight(context);
        int footerHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen49) + CommonUtil.getStatusBarHeight(context);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_view, footerHeight, screenHeight - headHeight);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept between callbacks so the visible range is only recalculated when the first
            // visible position changes.
            int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more from scrolling is allowed only while the refresh layout is idle or
                // being pulled down, and never once noMoreData is set.
                if (refreshLayout.getState() == RefreshState.None || refreshLayout.getState() == RefreshState.PullDownToRefresh) {
                    if (scrollCalculatorHelper.shouldLoadMore(recyclerView, newState)) {
                        if (!noMoreData) {
                            onLoadMore(refreshLayout);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                if (firstVisiblePosition != layoutManager.findFirstVisibleItemPosition()) {
                    // The header count is subtracted from the first index before it reaches the
                    // helper; the last index is passed unchanged.
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    scrollCalculatorHelper.setVisibleRange(firstVisiblePosition, lastVisiblePosition);
                }
            }
        });
    }

    /**
     * Called after a refresh sets new data. The 200 ms delay lets the rows lay out before the
     * helper picks the visible video to play.
     */
    public void autoPlayVideo() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisible = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    scrollCalculatorHelper.setVisibleRange(firstVisible, lastVisible);
                    scrollCalculatorHelper.playVisibleVideo(recyclerView);
                }
            }
        }, 200);
    }

    /**
     * Handles only events whose tag matches this list's player tag. The event's data position is
     * shifted by the header count. If that row's player view isn't bound yet, the list scrolls
     * smoothly to it, and 100 ms later the helper aligns it. If it is bound and its state is 0 or
     * 7, the row is aligned and playback starts in a posted task; other states are left alone. The
     * wait is 300 ms when coming back from full screen, otherwise 10 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(NewsListVideoAutoPlayEvent event) {
        if (!TextUtils.equals(event.getVideoTag(), getVideoPlayerTag())) {
            return;
        }
        recyclerView.postDelayed(() -> {
            final int position = event.getPosition() + adapter.getHeaderLayoutCount();
            XYVideoPlayer videoPlayer = scrollCalculatorHelper.findVideoPlayer(recyclerView, position, R.id.video_view);
            if (videoPlayer == null) {
                recyclerView.post(() -> recyclerView.smoothScrollToPosition(position));
                recyclerView.postDelayed(() -> scrollCalculatorHelper.scrollToPosition(recyclerView, position), 100);
            } else {
                if (videoPlayer.getCurrentPlayer().getCurrentState() == 0
                        || videoPlayer.getCurrentPlayer().getCurrentState() == 7) {
                    scrollCalculatorHelper.scrollToPosition(recyclerView, position);
                    recyclerView.post(() -> {
                        scrollCalculatorHelper.playVideo(videoPlayer);
                    });
                }
            }
        }, event.isBackFullScreen() ? 300 : 10);
    }

    /**
     * Only ever raises the shown read count, and only with the news-view flag on. The event item's
     * visit count replaces the stored count when it is larger: 12 replaces 10, but 8 leaves 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent readCountEvent) {
        if (adapter instanceof BaseAdapter && AppFeatureFlags.isShowNewsViewOnNewsList()) {
            NewsPropertiesBean propertiesBean = ((BaseAdapter) adapter).getOrCreateProperties(readCountEvent.getItemBean());
            if (propertiesBean.getReadCount() < readCountEvent.getItemBean().getVisitCount()) {
                propertiesBean.setReadCount(readCountEvent.getItemBean().getVisitCount());
                ((BaseAdapter) adapter).updatePropertiesBean(propertiesBean);
            }
        }
    }

    /**
     * Fully rebinds the first row whose id matches, adding the header count to get the adapter
     * position. If nothing matches, nothing happens.
     */
    public void refreshNewsItem(String id) {
        if (adapter instanceof BaseAdapter) {
            List<NewsItemBean> newsItemBeanList = adapter.getData();
            for (int i = 0; i < newsItemBeanList.size(); i++) {
                NewsItemBean newsItemBean = newsItemBeanList.get(i);
                if (TextUtils.equals(newsItemBean.getId(), id)) {
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    /**
     * Clears the no-more-data state first, so load-more works again after the refresh.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        onRefresh(refreshLayout);
    }

    /**
     * After a login, repaints data rows with the NRR payload, but only when some loaded page had
     * NRR items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null && adapter instanceof BaseAdapter && hasNrr) {
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), BaseAdapter.PAYLOAD_NRR);
        }
    }
}
