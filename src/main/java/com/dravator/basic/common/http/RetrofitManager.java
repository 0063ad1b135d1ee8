package com.dravator.basic.common.http;

import android.text.TextUtils;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app (Gson bodies, RxJava 2 calls). Its base URL is the app config's baseUrl
 * (apptpl.json), or the run setting "news.server" when that is set. Under the run setting every
 * request to another host goes to that server instead, path and query kept.
 * A "BaseUrlName" header sends the request to the URL it names: with the path "/" to that URL itself,
 * with a relative path to that path under it. A "filterSignature" header marks a request that goes
 * out unsigned; this build signs no request, so the header is only dropped.
 */
public class RetrofitManager {
    public static final String SERVER_SETTING = "news.server";
    private static volatile RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        String baseUrl = server();
        if (baseUrl == null) {
            baseUrl = AppThemeInstance.getInstance().getAppTheme().getBaseUrl();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RouteInterceptor()).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static String server() {
        String server = System.getProperty(SERVER_SETTING);
        return TextUtils.isEmpty(server) ? null : server;
    }

    private class RouteInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            Request.Builder builder = request.newBuilder().removeHeader("BaseUrlName").removeHeader("filterSignature");
            HttpUrl named = request.header("BaseUrlName") == null ? null : HttpUrl.parse(request.header("BaseUrlName"));
            if (named != null) {
                String base = retrofit.baseUrl().encodedPath();
                String path = url.encodedPath();
                String relative = path.startsWith(base) ? path.substring(base.length()) : path.substring(1);
                HttpUrl target = relative.isEmpty() ? named
                        : named.newBuilder().encodedPath(named.encodedPath().replaceFirst("/?$", "/") + relative).build();
                HttpUrl.Builder withQuery = target.newBuilder();
                for (int i = 0; i < url.querySize(); i++) {
                    withQuery.addQueryParameter(url.queryParameterName(i), url.queryParameterValue(i));
                }
                url = withQuery.build();
            }
            HttpUrl server = server() == null ? null : HttpUrl.parse(server());
            if (server != null && !(url.host().equals(server.host()) && url.port() == server.port())) {
                url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            }
            return chain.proceed(builder.url(url).build());
        }
    }
}
