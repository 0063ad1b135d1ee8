package initializer;

import android.app.Application;
import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

/** App-wide set-up run once from the Application. */
public class AppInitializer {
    public void attach(Application app) {
        // An Rx error that arrives after its subscriber is disposed is logged instead of ending the process.
        RxJavaPlugins.setErrorHandler(e -> Log.w("AppInitializer", "undelivered Rx error", e));
    }
}
