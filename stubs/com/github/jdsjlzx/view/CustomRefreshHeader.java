// Stand-in for LRecyclerView's refresh header (com.github.jdsjlzx; no registry serves it): the row shown above
// the list while it refreshes, a progress wheel in the colour k (set by the app to its theme colour).
package com.github.jdsjlzx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class CustomRefreshHeader extends FrameLayout {
    public static int k = 0xFF999999;

    public CustomRefreshHeader(Context context) {
        super(context);
        ProgressBar wheel = new ProgressBar(context);
        wheel.setIndeterminateTintList(ColorStateList.valueOf(k));
        int size = (int) (context.getResources().getDisplayMetrics().density * 30);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        params.topMargin = params.bottomMargin = size / 3;
        addView(wheel, params);
    }
}
