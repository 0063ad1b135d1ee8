package com.dravator.basic.dao.presenter.main;

import app.service.NewsApi;

import com.dravator.basic.common.http.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/** What the presenters share: the server API, request maps made of params beans, answers on the main thread. */
final class Requests {
    private static final Gson GSON = new Gson();

    private Requests() {
    }

    static NewsApi api() {
        return RetrofitManager.getInstance().create(NewsApi.class);
    }

    /** The params bean's set fields as request fields. */
    static HashMap<String, String> map(Object params) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject json = GSON.toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                map.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return map;
    }

    /** A call as an observable: its answer, or its failure for an error status. */
    static <T> Observable<T> of(Call<T> call) {
        return Observable.fromCallable(() -> {
            Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }

    /** Run off the main thread, the answer (or the failure) on it. */
    static <T> Observable<T> on(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The HTTP status of a failure, or -1 when the server was not reached. */
    static int code(Throwable e) {
        return e instanceof HttpException ? ((HttpException) e).code() : -1;
    }
}
