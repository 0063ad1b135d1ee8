package helpers;

import com.dravator.basic.common.http.RetrofitManager;

import app.service.NewsApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Checks a policy page on the server: the callback hears whether the page is there (else the caller names its site). */
public class PolicyLoader {
    public interface Callback {
        void onLoaded(boolean fromRemote);
    }

    public static void load(String url, Callback callback) {
        RetrofitManager.getInstance().create(NewsApi.class).fetch(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> callback.onLoaded(true), e -> callback.onLoaded(false));
    }
}
