// Stand-in for PictureSelector's ScreenUtils (the app's repackaged copy under com.dravator.luck): dp to pixels.
package com.dravator.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
