// Stand-in for the MobPush SDK's intent parser (push SDK, no registry serves it): turns the extras an opened push
// intent carries into entries: "from_tcp" alone, each MobPushNotifyMessage under "msg", the other extras together.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobPushUtils {
    public static JSONArray parseMainPluginPushIntent(Intent intent) throws JSONException {
        JSONArray entries = new JSONArray();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return entries;
        }
        JSONObject data = new JSONObject();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof MobPushNotifyMessage) {
                entries.put(new JSONObject().put("msg", value));
            } else if ("from_tcp".equals(key)) {
                entries.put(new JSONObject().put(key, value));
            } else {
                data.put(key, value);
            }
        }
        if (data.length() > 0) {
            entries.put(data);
        }
        return entries;
    }
}
