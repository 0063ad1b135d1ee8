/*
 * Shows a local-area news list: it fetches the child area channels of the hosting channel, picks
 * which area to show, and loads that area's news plus an optional service strip. The area list
 * goes from requestChildChannelList through the presenter into handleChannelListByCode. That
 * method either keeps the saved area (updateCurrentChannel) or picks a default
 * (findDefaultChannel), then calls loadChannelNews. Area switches from the header or from the
 * location lookup are posted as ChangeChannel EventBus events, which onChangeChannel turns into
 * loadChannelNews. currentChannel is the shared state: initData seeds it from LocalDataManager,
 * and loadChannelNews and updateCurrentChannel replace it.
 */
package app.news;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.service.NewsApi;

import app.news.adapter.BaseAdapter;
import app.news.adapter.ChannelHeaderAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.NewsParser;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.BaseAreaHeader;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import location.LocationHelper;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/fragment/LocalFragment")
public class LocalChannelFragment extends NewsListFragment {

    /**
     * Plain header for channels that are not local channels. It is inflated once and reused, so
     * the adapter never holds two copies.
     */
    public View localHeaderView;

    /**
     * Area picker header, used only when isLocalChannel() is true. It receives the full area list
     * and the current area.
     */
    public EerduosiHeader header;

    /**
     * Code from the last location lookup, matched against the part after the last underscore of
     * each area alias in selectDefaultChannel.
     */
    public String addressCode;

    /**
     * Area whose news is shown. It may be a saved copy from LocalDataManager until
     * updateCurrentChannel swaps it for the matching entry of channelList.
     */
    public ChannelBean currentChannel;

    /**
     * Set once the user picks an area in the header. From then on, selectDefaultChannel ignores
     * location results, so a late location fix cannot override the user's pick.
     */
    public boolean locationHandled = false;

    /**
     * Fallback area used when SiteConfig.hasDefaultArea() is true. A channel matches if either its
     * code equals this value or its name equals the name below.
     */
    public final String defaultAreaCode = "520114";
    public final String defaultAreaName = "观山湖区";

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(context)
                .showLastDivider()
                .drawableProvider((position, parent) -> getDividerDrawable(position, parent))
                .build();
    }

    public final Drawable getDividerDrawable(int position, RecyclerView parent) {

        // The first row gets a different drawable from every other row.
        if (position == 0) {
            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
        }
    }

    public final void addLocalHeader() {
        // The view and its click listener are created only on the first call; later calls reuse
        // them.
        if (localHeaderView == null) {
            localHeaderView = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            localHeaderView.findViewById(R.id.tv_select).setOnClickListener(this::onSelectLocationClick);
        }

        // The indexOfChild check keeps a repeated call from adding the same view a second time.
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(localHeaderView) < 0) {
            adapter.addHeaderView(localHeaderView, 0);
        }
    }

    public final void onSelectLocationClick(View view) {
        // There is nothing to pick from until the area list has loaded and a current area is set.
        if (channelList == null || channelList.size() == 0 || currentChannel == null) {
            return;
        }
        // Sends both the shown area and the parent channel to the picker screen.
        ARouter.getInstance().build("/main/selectLocationActivity")
                .withParcelable("current_channel", currentChannel)
                .withParcelable("channel", channel)
                .navigation();
    }

    /**
     * Takes the text after the last underscore of the alias, e.g. "local_520114" gives "520114".
     * An alias with no underscore is returned whole, and an empty alias gives "". A null channel
     * throws inside the try, is logged, and also gives "".
     */
    private String getAddressCode(ChannelBean channel) {
        try {
            String channelAlias = channel.getAlias();
            if (!StringUtils.isEmpty(channelAlias)) {
                String[] split = channelAlias.split("_");
                return split[split.length - 1];
            }
        } catch (Exception ex) {
            LogUtils.print("getAddressCodeByChannel", Log.getStackTraceString(ex));
        }
        return "";
    }

    /**
     * Runs after a location lookup. It posts a change to the first area whose code equals
     * addressCode. If none matches and the site has a default area, it posts the default area
     * instead. Otherwise it does nothing.
     */
    public final void selectDefaultChannel() {

        if (locationHandled) {
            return;
        }


        if (StringUtils.isEmpty(addressCode)) {
            return;
        }
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        for (ChannelBean channel : channelList) {
            String code = getAddressCode(channel);
            if (StringUtils.equals(addressCode, code)) {

                postChannelChange(channel);

                return;
            }
        }


        // Reached only when no area matched the located code.
        if (SiteConfig.hasDefaultArea()) {

            for (ChannelBean channel : channelList) {

                String code = getAddressCode(channel);
                String channelName = channel.getName();

                if (TextUtils.equals(defaultAreaCode, code) || TextUtils.equals(defaultAreaName, channelName)) {
                    postChannelChange(channel);
                    return;
                }
            }
        }
    }


    /**
     * Only these two aliases get the area picker header; every other channel gets the plain local
     * header.
     */
    public boolean isLocalChannel() {
        return channel != null && (StringUtils.equals("local_eerduosi", channel.getAlias()) || StringUtils.equals("local_wulanchabu", channel.getAlias()));
    }

    /**
     * Replaces currentChannel, often the saved copy, with the list entry that has the same alias,
     * so that the selected flag is set on the object the header shows. If that alias is no longer
     * in the list, it falls back to the default area or to the first entry. It does nothing when
     * currentChannel is null or the list is empty.
     */
    public final void updateCurrentChannel() {
        if (currentChannel != null) {
            if (channelList != null && !channelList.isEmpty()) {

                ChannelBean defaultChannel = null;

                for (ChannelBean channel : channelList) {
                    if (StringUtils.equals(channel.getAlias(), currentChannel.getAlias())) {
                        defaultChannel = channel;
                        break;
                    }
                }


                if (defaultChannel == null) {
                    // Stays 0 when the site has no default area or no entry matches it.
                    int location = 0;//default first
                    if (SiteConfig.hasDefaultArea()) {

                        for (ChannelBean channel : channelList) {

                            String code = getAddressCode(channel);
                            String channelName = channel.getName();


                            if (TextUtils.equals(defaultAreaCode, code) || TextUtils.equals(defaultAreaName, channelName)) {
                                location = channelList.indexOf(channel);
                                break;
                            }
                        }
                    }
                    defaultChannel = channelList.get(location);
                }

                currentChannel = defaultChannel;
                // Only the chosen entry is flagged here; other entries' flags are not cleared.
                defaultChannel.setSelected(true);
                if (header != null) {
                    header.setCurrentAreaData(currentChannel);
                }

                return;
            }
        }
    }

    /**
     * Builds the area header once. Picking an area saves it as the local area, sets
     * locationHandled, and posts the change, which the header and onChangeChannel then apply.
     */
    public final void addEerduosiHeader() {

        if (header == null) {
            header = new EerduosiHeader(requireActivity(), null);
            header.setRecycleView(recyclerView);
            header.setListener(new BaseAreaHeader.OnChannelSelectedListener() {
                @Override
                public void onChannelSelected(ChannelBean channel) {
                    locationHandled = true;
                    LocalDataManager localDataManager = new LocalDataManager(requireContext());
                    localDataManager.saveLocalChannelInfo(channel);
                    postChannelChange(channel);
                }
            });
        }


        // Same duplicate guard as addLocalHeader. The adapter is told an area header exists only
        // when the header is actually added.
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(header) < 0) {
            adapter.addHeaderView(header, 0);
            if (adapter instanceof BaseAdapter) {

                ((BaseAdapter) adapter).setHasAreaHeader(true);
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        // The area list and news load first; the permission check follows after a short delay.
        showLoading();
        onRefresh(refreshLayout);
        requestLocationPermission();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChildChannelList();
    }

    @Override
    public void requestChildChannelList() {
        // channel is the parent channel, not currentChannel. Its alias is the code whose child
        // areas are requested, and a cached response is allowed.
        ChannelListParams mChannelListParams = new ChannelListParams();
        mChannelListParams.setCode(channel.getAlias());
        mChannelListParams.setJsonPath(channel.getChannelInfoJsonPath());
        mChannelListParams.setUseCache(true);
        mChannelListParams.setLongCode(channel.getLongCode());
        presenter.requestChannelListByCode(mChannelListParams);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Keeps the header visible even when the list shows its empty state.
        adapter.setHeaderWithEmptyEnable(true);
        if (isLocalChannel()) {
            addEerduosiHeader();
        } else {
            addLocalHeader();
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setStyleType(108);
        }
        // The area picked last time is shown first.
        currentChannel = new LocalDataManager(context).getLocalChannelInfo();
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {

        channelList = channelListResult.getList();

        if (header != null) {
            header.setAreaData(channelList);

        }

        if (channelList != null && channelList.size() > 0) {
            // With no saved area, the default is loaded. loadChannelNews sets currentChannel
            // first, so the header update below shows that default. If the list held only nulls it
            // would pass null, but getList is whatever the response holds.
            if (currentChannel == null) {
                ChannelBean defaultChannel = findDefaultChannel();
                loadChannelNews(defaultChannel);

                if (header != null) {
                    header.setCurrentAreaData(currentChannel);
                }
            } else {
                // With a saved area, it is first matched against the fresh list and then loaded.
                updateCurrentChannel();
                loadChannelNews(currentChannel);
            }
        }
    }

    /**
     * Returns the first entry matching the default code or name, else index 0, or null for an
     * empty list. Example: for [A, B with alias "local_520114"] with a default area configured,
     * B's code "520114" matches, so B is returned.
     */
    private ChannelBean findDefaultChannel() {
        int location = 0;//default first

        if (SiteConfig.hasDefaultArea()) {
            if (channelList != null && channelList.size() > 0) {

                for (ChannelBean channelBean : channelList) {

                    String code = getAddressCode(channelBean);
                    String channelName = channelBean.getName();

                    if (TextUtils.equals(defaultAreaCode, code) || TextUtils.equals(defaultAreaName, channelName)) {
                        location = channelList.indexOf(channelBean);
                        break;
                    }
                }
            }
        }
        ChannelBean defaultChannel = null;
        if (channelList != null && channelList.size() > 0) {
            defaultChannel = channelList.get(location);
        }

        return defaultChannel;
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Load-more is turned on before the result is applied, then turned off again if the
        // adapter is still empty afterwards.
        refreshLayout.setEnableLoadMore(true);
        handleNewsContentResult(newsContentResult);

        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    /**
     * Posting the event is what loads the news: onChangeChannel here receives it on the main
     * thread. The header is updated directly so it reflects the pick at once.
     */
    public final void postChannelChange(ChannelBean channelBean) {
        EventBus.getDefault().post(new ChangeChannel(channelBean));
        if (header != null) {
            header.setCurrentAreaData(channelBean);
        }
    }

    @Override
    public ChannelBean getChannel() {
        return currentChannel;
    }

    /**
     * Ignores a null event or an event without a channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel changeChannel) {

        if (changeChannel == null) {
            return;
        }
        ChannelBean channelBean = changeChannel.getChannelBean();

        if (channelBean == null) {
            return;
        }
        loadChannelNews(channelBean);
    }

    /**
     * Resets paging and sets currentChannel before both requests, so the service strip and the
     * news list use the new area.
     */
    private void loadChannelNews(ChannelBean channelBean) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        this.currentChannel = channelBean;

        if (AppFeatureFlags.isLocalServiceSite()) {
            loadServiceNews();
        }

        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setChannel(currentChannel);
        }
        // The first flag is false only when the parent channel's alias is "local_eerduosi".
        presenter.requestNewsData(!StringUtils.equals("local_eerduosi", channel.getAlias()), true, false, true, currentChannel, pageNum);
    }


    /**
     * Runs only for the first page; loadChannelNews sets pageNum to 1, so calls from there always
     * pass. The URL is built from the area alias plus "_service", e.g. alias "local_x" gives
     * ".../local_x_service/list.json".
     */
    private void loadServiceNews() {
        if (pageNum > 1) {
            return;
        }
        String url = String.format("https://www.media.example/json/channel/%s/list.json", currentChannel.getAlias() + "_service");
        RetrofitManager.getInstance().create(NewsApi.class)
                .getBaseUrlBodyRx(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                        NewsContentResult newsContentResult = NewsParser.parseNewsContent(responseBody);

                        List<NewsItemBean> rsList = newsContentResult.getList();

                        if (rsList != null && !rsList.isEmpty()) {

                            Iterator<NewsItemBean> iterator = rsList.iterator();

                            while (iterator.hasNext()) {
                                NewsItemBean bean = iterator.next();

                                // Items of any other content type are dropped from the list.
                                if (bean.getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }

                        return newsContentResult;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        showNewsContent(newsContentResult);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure an empty result is shown, so showNewsContent removes the
                        // strip instead of leaving the previous area's items.
                        showNewsContent(new NewsContentResult());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }


    private void showNewsContent(NewsContentResult newsContentResult) {

        ensureHeaderView();

        boolean isInOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        List<NewsItemBean> rsList = newsContentResult.getList();

        // When isInOpenMarket is true and the fetched list is non-empty, its items are replaced by
        // one locally built scan entry.
        if (rsList != null && !rsList.isEmpty() && isInOpenMarket) {
            NewsItemBean newsItemBean = new NewsItemBean();
            ServiceBean serviceBean = new ServiceBean();
            serviceBean.setServicename(getString(R.string.client_scan));
            serviceBean.setIcon("ic_me_cancel_record");
            serviceBean.setUrl("innerModule:7");
            serviceBean.setType(1);
            newsItemBean.setContentType(21);
            newsItemBean.setServiceBean(serviceBean);
            rsList.clear();
            rsList.add(newsItemBean);
        }

        // Only the adapter chosen by SiteConfig.isServiceOnTopBanner() gets or loses the strip;
        // the other adapter is left as it is.
        ChannelHeaderAdapter headerAdapter = SiteConfig.isServiceOnTopBanner() ? topBannerAdapter : belowBannerAdapter;


        if (rsList != null && !rsList.isEmpty()) {
            headerAdapter.setHeaderData(new ChannelHeaderData(20004, rsList));

            // Both lists are checked because either adapter may already hold header items.
            if (topBannerAdapter.getItemCount() > 0) {
                topBannerList.setVisibility(View.VISIBLE);
            }
            if (belowBannerAdapter.getItemCount() > 0) {
                belowBannerList.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or missing list removes the strip under the same header key used to set it.
            headerAdapter.removeHeader(20004);
        }

        updateEmptyState();
    }

    private void requestLocation() {
        // Only a result with address info updates addressCode and retries the default selection.
        // The lambda returns null to meet the callback's return type.
        LocationHelper.INSTANCE.locate(activity, (lng, lat, addressInfo) -> {
            if (addressInfo != null) {

                LogUtils.print("LocalFragment", "addressInfo:" + addressInfo);
                addressCode = addressInfo.getAddressCode();
                selectDefaultChannel();
            }

            return null;
        });
    }


    public final void checkLocationPermission() {
        // If both location permissions are already granted, the location is requested directly
        // without the explanation dialog.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
            return;
        }

        PermissionApplyInformDialog dialog = new PermissionApplyInformDialog(context, "应用权限使用说明", "应用获取您的位置权限用于获取定位信息");

        dialog.show();
        // requestEach emits one result per permission. onPermissionResult can therefore run twice,
        // requesting the location once for each granted permission and dismissing the dialog each
        // time.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permissionResult -> onPermissionResult(dialog, permissionResult));
    }

    public final void onPermissionResult(PermissionApplyInformDialog dialog, Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            requestLocation();
        }
        dialog.dismiss();
    }

    private void requestLocationPermission() {
        try {
            // The check is posted 200 ms later on the list view's queue; any exception from
            // posting is only logged.
            recyclerView.postDelayed(() -> checkLocationPermission(), 200L);
        } catch (Exception ex) {
            LogUtils.print("reqLocationPermission", Log.getStackTraceString(ex));
        }
    }
}
