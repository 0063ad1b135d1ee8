package remoteconfig;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.utils.PreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Remote overrides of the app's switches (AppFeatureFlags): a JSON object whose keys win over the
 * site defaults. load reads the copy last saved under REMOTE_CONFIG; until then it is empty.
 */
public class RemoteConfig {
    public static final String KEY = "REMOTE_CONFIG";
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private JsonObject config = new JsonObject();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public JsonObject getConfig() {
        return config;
    }

    public static void load(Context context) {
        String json = PreferenceUtils.getString(context, KEY);
        try {
            INSTANCE.config = TextUtils.isEmpty(json) ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            INSTANCE.config = new JsonObject();
        }
    }
}
