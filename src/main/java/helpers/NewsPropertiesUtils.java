package helpers;

import android.text.TextUtils;

import app.service.NewsApi;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import user.UserHelper;

/** Loads the properties (read, praise and collect counts, the reader's praise and collect) of a page of items. */
public class NewsPropertiesUtils {

    /** The answer comes to callback on the main thread; a failed request brings none. */
    public static void loadProperties(List<NewsItemBean> items, Function1<NewsPropertiesResult, Unit> callback) {
        List<String> ids = new ArrayList<>();
        for (NewsItemBean item : items) {
            ids.add(item.getId());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", TextUtils.join(",", ids));
        String userId = UserHelper.getInstance().getUserId();
        if (userId != null) {
            params.put("userId", userId);
        }
        RetrofitManager.getInstance().create(NewsApi.class).getStatisticsCountBatch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::invoke, Throwable::printStackTrace);
    }
}
