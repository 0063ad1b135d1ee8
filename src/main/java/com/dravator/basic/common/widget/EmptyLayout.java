package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.common.R;

/**
 * The state overlay of a list page, by error type: 1 the request failed, 2 and 25 loading, 9 no content, 4 hidden.
 * A tap on the failed or empty state goes to the listener set with setOnLayoutClickListener (a retry).
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA = 9;
    public static final int SKELETON_LOADING = 25;

    private final ProgressBar progress;
    private final TextView text;
    private OnClickListener layoutClickListener;
    private int errorType = HIDE_LAYOUT;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress);
        addView(text);
        setOnClickListener(v -> {
            if ((errorType == NETWORK_ERROR || errorType == NODATA) && layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
        setErrorType(HIDE_LAYOUT);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    public void setErrorType(int type) {
        errorType = type;
        boolean loading = type == NETWORK_LOADING || type == SKELETON_LOADING;
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        text.setVisibility(loading ? GONE : VISIBLE);
        text.setText(type == NETWORK_ERROR ? R.string.empty_layout_error : R.string.empty_layout_no_data);
    }
}
