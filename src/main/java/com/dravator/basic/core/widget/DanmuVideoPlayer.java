/*
 * A GSY video player with an optional bullet-comment overlay. addDanMuView creates the overlay,
 * and until then showDanmu drops every message. onCompletion releases and removes the overlay, so
 * addDanMuView must be called again for the next playback to show messages.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.danmuku.DanMuView;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;

import screen.ScreenUtils;

import danmu.DanMuConfig;

import size.SizeUtils;

public class DanmuVideoPlayer extends StandardGSYVideoPlayer {

    public DanMuView danMuView;

    public DanmuVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Each call builds a new config with fixed styling: 14sp white text on a shape background with
     * padding, 30dp item height and touch disabled.
     */
    public void showDanmu(String msg) {
        if (danMuView == null) {
            return;
        }
        DanMuConfig danMuConfig = new DanMuConfig();
        danMuConfig.setSpeed(6.0F);
        danMuConfig.setDisplayType(1);
        danMuConfig.setPriority(50);
        danMuConfig.itemHeight = SizeUtils.dp2px(mContext, 30);

        danMuConfig.setEnableTouch(false);

        danMuConfig.textSize = SizeUtils.sp2px(mContext, 14);
        danMuConfig.textColor = ContextCompat.getColor(mContext, R.color.white);
        danMuConfig.textMargin = SizeUtils.dp2px(mContext, 5);

        danMuConfig.text = msg;
        danMuConfig.textBackground = ContextCompat.getDrawable(mContext, R.drawable.shape_dan_mu_bg);
        danMuConfig.textBackgroundPaddingLeft = SizeUtils.dp2px(mContext, 6);
        danMuConfig.textBackgroundPaddingTop = SizeUtils.dp2px(mContext, 2);
        danMuConfig.textBackgroundPaddingRight = SizeUtils.dp2px(mContext, 2);
        danMuConfig.textBackgroundPaddingBottom = SizeUtils.dp2px(mContext, 6);

        danMuView.add(danMuConfig);
    }

    /**
     * Does nothing if the overlay already exists. The top margin is chosen once, at creation: 48dp
     * in fullscreen, 80dp for a vertical player and 0 otherwise. A later mode change does not move
     * it.
     */
    public void addDanMuView() {
        if (danMuView != null) {
            return;
        }
        danMuView = new DanMuView(mContext, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(50f));
        if (isIfCurrentIsFullscreen()) {
            lp.topMargin = ScreenUtils.dp2px(48f);
        } else if (isVerticalPlayer()) {
            lp.topMargin = ScreenUtils.dp2px(80f);
        }

        addView(danMuView, lp);
        danMuView.prepare();
    }

    /**
     * True only for instances of the XYVerticalPlayer subclass.
     */
    public boolean isVerticalPlayer() {
        return this instanceof XYVerticalPlayer;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (danMuView != null) {
            danMuView.release();
            removeView(danMuView);
            danMuView = null;
        }
    }

}
