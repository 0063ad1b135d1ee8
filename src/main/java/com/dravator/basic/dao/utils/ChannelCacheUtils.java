package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.service.NewsApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Channel lists by code (or parent id): asked of the content server and kept in the local cache, which answers
 * when the server cannot.
 */
public class ChannelCacheUtils {

    /** The content type of a channel made of style cards. */
    public static final int CONTENT_TYPE_STYLE_CARD = 3;

    public static boolean isStyleCardChannel(ChannelBean channel) {
        return channel != null && channel.getContentType() == CONTENT_TYPE_STYLE_CARD;
    }

    public interface ChannelCallback {
        void onChannelResult(ChannelListResult result);
    }

    /** The lists the server gave in this run, by pid (or code), and the last of them. */
    private static final Map<String, ChannelListResult> loaded = new HashMap<>();
    private static String lastPid;

    public static boolean hasCachedChannels(String pid) {
        return pid != null && loaded.containsKey(pid);
    }

    public static ChannelListResult getCachedChannelList(String pid) {
        return loaded.get(pid);
    }

    public static String getLastPid() {
        return lastPid;
    }

    public static void loadLastChannelList(ChannelCallback callback) {
        callback.onChannelResult(loaded.get(lastPid));
    }

    /** The callback runs on the main thread with the list, or null when neither server nor cache has one. */
    public static void loadChannelList(Context context, ChannelListParams params, ChannelCallback callback) {
        LocalDataManager cache = new LocalDataManager(context.getApplicationContext());
        RetrofitManager.getInstance().create(NewsApi.class)
                .getSiteChannelListByCodeRx(params.getMap())
                .map(body -> new Gson().fromJson(body.string(), ChannelListResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getList() != null) {
                        cache.saveChannelList(params, result);
                        lastPid = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
                        loaded.put(lastPid, result);
                    }
                    callback.onChannelResult(result);
                }, error -> callback.onChannelResult(cache.getChannelList(params)));
    }
}
