/*
 * load starts a single fetch on the io thread, and its answer fills pops. The getters read pops
 * from any thread and return null until it arrives or when a channel has no entry. A failed fetch
 * resets loading, so the next load tries again.
 */
package com.dravator.basic.dao.utils;

import app.service.NewsApi;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * The channels' floating adverts and pop-ups, fetched once (json/pop/channelPop.json: per channel id its
 * "floatList" and its "popData") and kept for the channel pages opened after.
 */
public class PopDataCache {
    private static final PopDataCache INSTANCE = new PopDataCache();
    /**
     * Volatile because it is written on the io thread and read by the getters on other threads.
     */
    private volatile Map<String, ChannelPop> pops;
    /**
     * Guarded by this object's lock; it stays true after success, but pops being set also stops
     * reloads.
     */
    private boolean loading;

    static class ChannelPop {
        List<PopDataBean> floatList;
        PopDataBean popData;
    }

    public static PopDataCache getInstance() {
        return INSTANCE;
    }

    /** Fetches the pop data unless they came or are coming. */
    public synchronized void load() {
        if (pops != null || loading) {
            return;
        }
        loading = true;
        RetrofitManager.getInstance().create(NewsApi.class).getUrlWithParams("json/pop/channelPop.json", new HashMap<>())
                .subscribeOn(Schedulers.io())
                .subscribe(body -> pops = new Gson().fromJson(body.string(), new TypeToken<Map<String, ChannelPop>>() {
                }.getType()), e -> {
                    // Reset under the lock because the error callback runs on the io thread,
                    // outside load's lock.
                    synchronized (this) {
                        loading = false;
                    }
                });
    }

    public List<PopDataBean> getPopDataList(String channelId) {
        ChannelPop pop = pops == null ? null : pops.get(channelId);
        return pop == null ? null : pop.floatList;
    }

    public PopDataBean getPopData(String channelId) {
        ChannelPop pop = pops == null ? null : pops.get(channelId);
        return pop == null ? null : pop.popData;
    }
}
