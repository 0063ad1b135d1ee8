package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/** The player of an advert video row (content type 40000), started when it is fully in view. */
public class AdvertVideoPlayer extends XYVideoPlayer {

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
