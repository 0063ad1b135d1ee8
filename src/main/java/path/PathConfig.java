package path;

import com.dravator.basic.common.utils.AppUtils;

/** Where the app keeps downloaded files (theme icons and the like). */
public class PathConfig {
    public static String basePath = AppUtils.appContext == null ? "" : AppUtils.appContext.getFilesDir().getPath();
}
