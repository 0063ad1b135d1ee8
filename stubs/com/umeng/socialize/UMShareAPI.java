// Stand-in for the Umeng share SDK (no registry serves it): the entry the main screen hands its activity results to.
// No share platform (WeChat, QQ, Weibo) is wired in this build, so no result is awaited.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
