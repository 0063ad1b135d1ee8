package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The video player of the news lists. */
public class XYVideoPlayer extends StandardGSYVideoPlayer {

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
