// Stand-in for the Umeng analytics SDK (no registry serves it): keeps the keys given to preInit.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
    }
}
