package com.dravator.basic.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The app's cache: the internal and external cache folders (images, web pages, downloads).
 */
public class CacheUtils {

    /**
     * The size of the cache, such as "1.25MB".
     */
    public static String getCacheSize(Context context) {
        return ConvertUtils.byte2FitMemorySize(FileUtils.getLength(context.getCacheDir()) + FileUtils.getLength(context.getExternalCacheDir()), 2);
    }

    public static void clearCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
