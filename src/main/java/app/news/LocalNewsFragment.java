/*
 * Shows news for a local channel chosen by device location or by the user. The first list request
 * starts a location lookup, matches the city against the "bendi" channel list, may ask before
 * switching, and then loads news. A chosen channel is saved as JSON under "local_channel_bean",
 * restored in initData, and shown on a clickable header label that opens the city picker. Each
 * label update posts a ChangeChannel event. When the local channel's source type is "other", taps
 * on list and banner items open the item URL instead of the detail page.
 */
package app.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.adapter.BaseAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.activity.CityPickerActivity;
import com.dravator.carousel.OnItemClickListener;

import dialog.CommonDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import location.LocationHelper;

import navigation.NavigationUtils;

import service.NewsApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/fragment/NewsLocalJiYunFragment")
public class LocalNewsFragment extends NewsListFragment {

    public TextView locationView;
    public ChannelBean localChannel;
    /**
     * Set to true as soon as a lookup starts, so later list requests go straight to getData even
     * while locating or after locating fails.
     */
    public boolean locationResolved = false;

    public TextView tipsView;
    /**
     * Holds the last non-empty channel list from a location match. It is not updated when the
     * fetch returns nothing.
     */
    public List<ChannelBean> localChannelList;

    @Override
    public void setupBanner() {
        super.setupBanner();
        // Banner taps go through onItemClick, so the "other" source handling covers banner items
        // too. Items that are not NewsItemBean are ignored.
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int index) {
                if (item instanceof NewsItemBean) {
                    LocalNewsFragment.this.onItemClick((NewsItemBean) item, index);
                }
            }
        });
    }

    @Override
    public void getData() {
        // Falls back to the base channel when no channel was restored, picked or matched. This
        // also ensures onItemClick and openNewsItem find a non-null localChannel once the list has
        // loaded.
        if (localChannel == null) {
            localChannel = channel;
        }
        // The channel is recorded with AppFeatureFlags before each request.
        AppFeatureFlags.setBenDiChannelOtherSiteInfo(localChannel);
        presenter.requestNewsData(localChannel, pageNum);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        String json = PreferenceUtils.getString(context, "local_channel_bean");
        // An empty or missing preference keeps the base channel. Otherwise the restored channel
        // also updates the label and renames the base channel.
        if (!TextUtils.isEmpty(json)) {
            localChannel = new Gson().fromJson(json, ChannelBean.class);
            updateLocalChannelView();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The style type is set only when the adapter is a BaseAdapter.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setStyleType(111);
        }
    }

    private void updateLocalChannelView() {
        // The label shows the local channel's name, or the base channel's name when none is
        // chosen, followed by " >". Before the header exists, locationView is null and only the
        // rename, save and event happen.
        String name = localChannel == null ? channel.getName() : localChannel.getName();
        if (locationView != null) {
            locationView.setText(name + " >");
        }
        if (localChannel != null) {
            channel.setName(localChannel.getName());
            PreferenceUtils.putString(context, "local_channel_bean", new Gson().toJson(localChannel));
        }
        // Posted on every call, including when no local channel is set, with the base channel that
        // carries the local name if there is one.
        EventBus.getDefault().post(new ChangeChannel(channel));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the city picker's request code with result code 1. The picked channel comes
        // from the "KEY_DATA" extra.
        if (requestCode == 10003 && resultCode == 1) {
            ChannelBean channelBean = data.getParcelableExtra("KEY_DATA");
            if (channelBean != null) {
                localChannel = channelBean;
                updateLocalChannelView();
                // Clears the old channel's items before refreshing, so they are not shown while
                // the new channel loads.
                adapter.setNewData(Collections.emptyList());
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    public void onItemClick(NewsItemBean newsItemBean, int position) {
        if (TextUtils.equals(localChannel.getSourceType(), "other")) {
            String newsUrl = newsItemBean.getUrl();
            NavigationUtils.openUrl(context, newsUrl);
        } else {
            super.onItemClick(newsItemBean, position);
        }
    }

    @Override
    public void openNewsItem(View view, NewsItemBean item) {
        if (TextUtils.equals(localChannel.getSourceType(), "other")) {
            String newsUrl = item.getUrl();
            NavigationUtils.openUrl(context, newsUrl);
        } else {
            super.openNewsItem(view, item);
        }
    }

    @Override
    public void requestNewsList() {
        // 已发起过定位则直接加载列表，否则先定位
        if (locationResolved) {
            getData();
        } else {
            requestLocation();
        }
    }

    public final void requestLocation() {
        // The flag is set before the asynchronous lookup, so a repeated requestNewsList during
        // locating does not start a second lookup.
        showLoading();
        locationResolved = true;
        LocationHelper.INSTANCE.locate(activity, new Function3<Double, Double, AddressInfo, Unit>() {
            @Override
            public Unit invoke(Double longitude, Double latitude, AddressInfo addressInfo) {
                // A null address gives a null city, which matches no channel, so the first channel
                // in the list is chosen.
                String cityName = addressInfo == null ? null : addressInfo.getCity();

                matchChannelByCity(cityName);
                return null;
            }
        });
    }

    /**
     * Strips a trailing "市" and then picks the first channel whose name is contained in the city
     * name. For example, "Springfield市" becomes "Springfield", and a channel named "Springfield"
     * matches. With no match, the first listed channel is used. An empty or failed fetch falls
     * back to the base channel.
     */
    public final void matchChannelByCity(@Nullable String cityName) {
        // 去掉末尾的“市”后再与频道名称匹配
        final String finalCityName;
        if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
            finalCityName = cityName.substring(0, cityName.length() - 1);
        } else {
            finalCityName = cityName;
        }

        loadChannelList((channelList) -> {
            ChannelBean matchedChannel = null;
            if (channelList != null && !channelList.isEmpty()) {
                localChannelList = channelList;
                for (ChannelBean item : channelList) {
                    boolean matched = !TextUtils.isEmpty(finalCityName) && finalCityName.contains(item.getName());
                    if (matched) {
                        matchedChannel = item;
                        break;
                    }
                }
                if (matchedChannel == null) {
                    matchedChannel = channelList.get(0);
                }
            } else {
                matchedChannel = channel;
            }

            ChannelBean chosen = matchedChannel;

            // A dialog appears only when a different local channel is already in use. Confirming
            // switches, saves and loads the new channel, and cancelling loads the old one. With no
            // prior local channel, the match is used directly and is not written to preferences
            // here.
            if (localChannel != null && !TextUtils.equals(chosen.getId(), localChannel.getId())) {
                new CommonDialog.Builder(activity)
                        .setContent(String.format("当前定位%s，是否切换？", chosen.getName()))
                        .setContentPadding(40, 40, 40, 40)
                        .setConfirmText("切换")
                        .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                localChannel = chosen;
                                updateLocalChannelView();
                                getData();
                            }

                            @Override
                            public void onCancel() {
                                getData();
                            }

                            @Override
                            public void onInputConfirm(String text) {

                            }
                        }).build().show();
            } else {
                localChannel = chosen;
                getData();
            }

            return null;
        });
    }

    /**
     * Fetches the "bendi" channel list on an IO thread, retrying via RetryWithDelay(2, 1), and
     * delivers the result on the main thread, bound to the fragment's lifecycle. An error hands
     * the callback an empty list, so matching still falls back and news still loads.
     */
    public final void loadChannelList(Function1<List<ChannelBean>, Unit> callback) {
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("bendi");
        RetrofitManager.getInstance()
                .create(NewsApiService.class)
                .getChannelList(channelListParams.getMap())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(context))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChannelListResult listResult) {
                        callback.invoke(listResult.getList());
                    }

                    @Override
                    public void onError(Throwable e2) {
                        callback.invoke(new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Empty hooks for doOnSubscribe and doFinally. Their declared Exception matches the RxJava
     * consumer signatures.
     */
    public static void onRequestStart(Disposable disposable) throws Exception {
    }

    public static void onRequestFinished() throws Exception {
    }


    @Override
    public void showNoContent() {
        showEmptyRecyclerNoData("暂无内容");
    }

    @Override
    public void ensureHeaderView() {
        super.ensureHeaderView();
        // Keeps the header, and with it the location label, visible when the list is empty.
        adapter.setHeaderWithEmptyEnable(true);
        if (headerView == null) return;
        // The location header is inserted once at the top of the container. Finding
        // rlLocalHeaderContainer means it was already added by an earlier call.
        if (headerView.findViewById(R.id.rlLocalHeaderContainer) == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_local_head, null);
            LinearLayout llContainer = headerView.findViewById(R.id.container);
            llContainer.addView(view, 0);
            locationView = headerView.findViewById(R.id.tv_location);
            tipsView = headerView.findViewById(R.id.tv_tips);
            locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picker with the current local channel. The picked channel comes
                    // back through onActivityResult.
                    CityPickerActivity.launchForResult(LocalNewsFragment.this, localChannel);
                }
            });
            updateLocalChannelView();

            String benDiChannelTips = AppFeatureFlags.getBenDiChannelTips();
            // The tips text changes only when the feature flags provide a non-empty value.
            // Otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(benDiChannelTips)) {
                tipsView.setText(benDiChannelTips);
            }
        }
    }
}
