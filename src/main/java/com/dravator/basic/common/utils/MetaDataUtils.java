/*
 * Reads one entry of the application's manifest meta-data by name, through the package manager of
 * the stored app context, and returns it as text. Values for a fixed set of nine key names also
 * pass through MetaValueTransformer before they are returned.
 */
package com.dravator.basic.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import javax.annotation.Nullable;

public class MetaDataUtils {

    @Nullable
    public static String getMetaData(String name) {
        // A null or empty name returns null before the package manager is touched, so
        // AppUtils.init need not have run for that case.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String metaData = null;
        try {
            String packageName;
            PackageManager packageManager = AppUtils.getAppContext().getPackageManager();
            if (null != packageManager) {
                packageName = AppUtils.getAppContext().getPackageName();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(
                        packageName, PackageManager.GET_META_DATA);
                if (null != appInfo) {
                    BaseBundle bundle = appInfo.metaData;
                    if (null != bundle) {
                        // String.valueOf turns non-string meta-data, such as an integer id, into
                        // text. An absent name stays null.
                        Object value = bundle.get(name);
                        metaData = value == null ? null : String.valueOf(value);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, including a missing context from getAppContext, is printed and
            // leaves metaData null.
            e.printStackTrace();
        }
        // The transform runs for the listed keys even when the lookup found nothing, so in that
        // case it receives null.
        if (TextUtils.equals("UMENG_APPKEY", name)
                || TextUtils.equals("WECHAT_APPID", name)
                || TextUtils.equals("WECHAT_APPKEY", name)
                || TextUtils.equals("QQ_APPID", name)
                || TextUtils.equals("QQ_APPKEY", name)
                || TextUtils.equals("WEIBO_APPKEY", name)
                || TextUtils.equals("WEIBO_APPSECRET", name)
                || TextUtils.equals("WEIBO_REDIRECTURL", name)
                || TextUtils.equals("SPEECH_APPID", name)
        ) {
            return MetaValueTransformer.transform(metaData);
        }
        return metaData;
    }

}
