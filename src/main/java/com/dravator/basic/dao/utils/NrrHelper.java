/*
 * Both loaders build a NewsApi call, run it on the io scheduler and deliver the result on the main
 * thread. The callback runs only if the fragment is still added at that moment. The subscriptions
 * are not kept, so nothing cancels them. A failure is only printed, and the callback then never
 * runs.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.service.NewsApi;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads what NRR ("love" praise) items show: the article's labels and the items' praise counts. */
public class NrrHelper {

    /** The article of item (at its url); the answer comes to callback while fragment is added. */
    public static void loadNrrArticle(Fragment fragment, NewsItemBean item, Function1<NewsArticleBean, Unit> callback) {
        RetrofitManager.getInstance().create(NewsApi.class).getNewsArticle(item.getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(article -> {
                    // Checked on delivery, because the fragment may have been removed while the
                    // request ran.
                    if (fragment.isAdded()) {
                        callback.invoke(article);
                    }
                }, Throwable::printStackTrace);
    }

    /** The praise counts of items, by id. */
    public static void loadNrrCounts(Fragment fragment, List<NewsItemBean> items, Function1<Map<String, String>, Unit> callback) {
        // Item ids are joined with commas: ids 7 and 9 give "7,9", and an empty list gives "".
        List<String> ids = new ArrayList<>();
        for (NewsItemBean item : items) {
            ids.add(item.getId());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", TextUtils.join(",", ids));
        RetrofitManager.getInstance().create(NewsApi.class).getPraiseByUserNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counts -> {
                    // The same check as in loadNrrArticle: no counts reach a fragment that has
                    // gone.
                    if (fragment.isAdded()) {
                        callback.invoke(counts);
                    }
                }, Throwable::printStackTrace);
    }
}
