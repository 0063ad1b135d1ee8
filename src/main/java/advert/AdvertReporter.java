/*
 * Sends a fire-and-forget exposure report: one shared instance sends the advert id as advertId to
 * the given address through NewsApi on an io thread. It closes the response body unread and prints
 * any error, and an empty address sends nothing.
 */
package advert;

import android.text.TextUtils;

import app.service.NewsApi;

import com.dravator.basic.common.http.RetrofitManager;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;

/** Reports that an advert was shown: a request to the advert's exposure address with the advert's id. */
public class AdvertReporter {
    private static final AdvertReporter INSTANCE = new AdvertReporter();

    public static AdvertReporter getInstance() {
        return INSTANCE;
    }

    public void reportExposure(String advertId, String advertUrl) {
        if (TextUtils.isEmpty(advertUrl)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("advertId", advertId);
        RetrofitManager.getInstance().create(NewsApi.class).getUrlWithParams(advertUrl, params)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> body.close(), Throwable::printStackTrace);
    }
}
