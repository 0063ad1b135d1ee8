/*
 * Every public method ends in the private show(text, duration), so nothing appears before init has
 * stored the application, and null or empty text is dropped. Resource ids are turned into text
 * through the stored application first.
 */
package com.dravator.basic.common.utils;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/** The app's toasts, shown through the application context given to init. */
public class ToastUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static void show(String text) {
        showShort(text);
    }

    public static void showRes(@StringRes int resId) {
        showShort(resId);
    }

    public static void showShort(@StringRes int resId) {
        showShort(app.getString(resId));
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(@StringRes int resId) {
        show(app.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (app != null && !TextUtils.isEmpty(text)) {
            // Built on the application context, so no activity is held by the toast.
            Toast.makeText(app, text, duration).show();
        }
    }
}
