// Stand-in for Tencent's X5 (TBS) web kernel SDK, which no registry serves. This build has no X5
// kernel, so there is nothing to reset; the app's WebViews are the system's.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    /** Drops a downloaded X5 kernel so the system WebView is used. */
    public static void reset(Context context) {
    }
}
