package sdk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Initialises the third-party SDKs the app uses at start-up. */
public class SdkInitializer {
    public static void init(Application app) {
        Utils.init(app);
    }
}
