package wo;

import android.util.Log;

import java.util.HashMap;

/** User properties for the analytics (such as the signed-in user's id); no analytics SDK is in this build. */
public class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();
    private final HashMap<String, String> properties = new HashMap<>();

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
        Log.i("AnalyticsAgent", "properties " + properties);
    }

    public void removeProperty(String name) {
        properties.remove(name);
        Log.i("AnalyticsAgent", "properties " + properties);
    }
}
