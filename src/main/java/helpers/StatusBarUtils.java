package helpers;

import android.content.Context;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/** The height of the system status bar. */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return CommonUtil.getStatusBarHeight(context);
    }
}
