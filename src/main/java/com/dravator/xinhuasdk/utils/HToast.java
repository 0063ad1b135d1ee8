package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.widget.Toast;

/** The companion SDK's toast, bound to the application context by init. */
public class HToast {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
