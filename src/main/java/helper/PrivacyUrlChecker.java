package helper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dravator.basic.common.http.RetrofitManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells whether a privacy page is served at its plain address.
 */
public class PrivacyUrlChecker {

    public interface Callback {
        void onChecked(boolean served);
    }

    /**
     * The answer comes on the main thread: true when the page answers, false when it is missing or unreachable.
     */
    public static void check(String url, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        RetrofitManager.getInstance().getRetrofit().callFactory().newCall(new Request.Builder().url(url).head().build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        main.post(() -> callback.onChecked(false));
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        boolean served = response.isSuccessful();
                        response.close();
                        main.post(() -> callback.onChecked(served));
                    }
                });
    }
}
