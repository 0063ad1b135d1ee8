package com.dravator.basic.core.widget.web.microapp;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

/** The micro-app web container: its first WebView is made ahead, once the app is open, so a micro app opens fast. */
public class MicroAppManager {
    private static WebView preloaded;

    public static void preload(Context context) {
        if (preloaded == null && Looper.myLooper() == Looper.getMainLooper()) {
            preloaded = new WebView(context.getApplicationContext());
        }
    }
}
