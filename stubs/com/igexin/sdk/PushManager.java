// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): there is no push service in this
// build, so turning push on or off has nothing to reach.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }
}
