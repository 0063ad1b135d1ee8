/*
 * Holds the main screen's requests, all sent through one NewsApi instance and the private request
 * helper. That helper reads each body as text on the io thread and hands it over on the main
 * thread; any failure there is only logged, and the view is not told. setOpenApp stores the popup
 * path and flags a newer template on the current theme; requestAppConfig then stores a new
 * template in preferences. userInfo reads the server's code/data/msg envelope and sends a non-200
 * answer to view.handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.CacheManager;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import app.service.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import user.UserHelper;

/** The main screen's server calls: the app-open report, the app template, the user's info. */
public class MainActivityPresenter implements MainActivityWrapper.Presenter {
    private final Context context;
    private final MainActivityWrapper.View view;
    /**
     * Created once per presenter, so every request here shares one API instance.
     */
    private final NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        this.context = context;
        this.view = view;
        // The presenter registers itself during construction, so the view holds it before any
        // request is made.
        view.setPresenter(this);
    }

    /**
     * Reports the app open. The answer names the start-up popup JSON, the splash advert (fetched and kept for the
     * next start) and the current template version (a newer one is fetched after launch, see requestAppConfig).
     */
    @Override
    public void setOpenApp() {
        // The theme is read once; hasUpdate is set later on this same object, so any holder of the
        // current theme sees the flag.
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        HashMap<String, String> map = new HashMap<>();
        map.put("siteId", theme.getSiteId());
        map.put("version", theme.getVersion());
        request(api.getUrlWithParams("appapi/api/app/open", map), body -> {
            JsonObject data = JsonParser.parseString(body).getAsJsonObject();
            // Stored even when the answer has no such field, which replaces any earlier path with
            // null.
            AppThemeInstance.getInstance().setEjectJsonPath(string(data, "ejectJsonPath"));
            String tplVersion = string(data, "tplVersion");
            // tplVersion is read from the top level of the answer. Example: local version "3" and
            // server "4" give true; server "3", an empty value or no field give false.
            theme.hasUpdate = !TextUtils.isEmpty(tplVersion) && !tplVersion.equals(theme.getVersion());
            String adJsonPath = string(data, "adJsonPath");
            // An advert is fetched only when a path came back; otherwise the earlier path and
            // cached advert stay as they are.
            if (!TextUtils.isEmpty(adJsonPath)) {
                AppThemeInstance.getInstance().setAdJsonPath(adJsonPath);
                // A separate request started from inside the first answer; its failure is only
                // logged and does not affect the stored paths.
                request(api.getRawResponseBody(adJsonPath), advert ->
                        CacheManager.getInstance().saveAdvert(context, new Gson().fromJson(advert, SplashADResult.class)));
            }
        });
    }

    /** Loads the stored user's fresh info from the server; after a login change the follow lists reload too. */
    @Override
    public void userLocalData(boolean loginChanged) {
        // Info is fetched only for a signed-in user, but the follow-list reload below depends only
        // on loginChanged, so it also runs after a logout.
        if (UserHelper.getInstance().isLogin()) {
            UserInfoParams params = new UserInfoParams();
            params.setUserId(UserHelper.getInstance().getUserId());
            userInfo(params);
        }
        if (loginChanged) {
            view.handleUserFollowList();
        }
    }

    /** Fetches the newer app template; it is kept and takes effect at the next start. */
    @Override
    public void requestAppConfig() {
        request(api.fetch("json/config/apptpl.json"), body -> {
            AppTheme theme = new Gson().fromJson(body, AppTheme.class);
            // The body is kept only if it parses and has a foot list. For example, JSON without
            // "footList" is dropped and the stored template stays; an empty body parses to null
            // and is dropped as well.
            if (theme != null && theme.getFootList() != null) {
                PreferenceUtils.putString(context, AppThemeInstance.APP_THEME, body);
            }
        });
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(api.getUrlWithParams("userapi/api/user/getUserInfo", params.getMap()), body -> {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            // A missing code counts as -1. Only 200 with a "data" field succeeds; for example,
            // {"code":200,"msg":"ok"} without data reaches handleError(false, null, 200, "ok").
            int code = answer.has("code") ? answer.get("code").getAsInt() : -1;
            if (code == 200 && answer.has("data")) {
                view.handleUserInfo(new Gson().fromJson(answer.get("data"), UserInfoBean.class));
            } else {
                view.handleError(false, null, code, string(answer, "msg"));
            }
        });
    }

    private void request(Observable<ResponseBody> call, Consumer<String> onAnswer) {
        // Because subscribeOn applies upstream, reading the body as a string also happens on the
        // io thread.
        call.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, e -> LogUtils.logError("MainActivityPresenter", e));
    }

    /**
     * Returns null for an absent field or JSON null; a number gives its text, so a tplVersion of 3
     * reads "3".
     */
    private static String string(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
