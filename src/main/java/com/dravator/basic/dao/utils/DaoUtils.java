package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DaoUtils {
    /** Cache keys of per-site data start with the site id. */
    public static String getKeyPrefix() {
        return AppThemeInstance.getInstance().getSiteId() + "_";
    }

    /** An ISO-8601 UTC time such as 2024-05-01T10:00:00Z in milliseconds; 0 when it cannot be read. */
    public static long toMillis(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A duration in seconds as "m:ss", or "h:mm:ss" from an hour on; 95 gives "1:35". */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
