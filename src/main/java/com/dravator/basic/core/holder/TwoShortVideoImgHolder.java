package com.dravator.basic.core.holder;

import app.news.adapter.ShortVideoAdapter;

/** A short-video thumbnail of the two-column style: the same cover, title and count. */
public class TwoShortVideoImgHolder extends ShortVideoImgHolder {

    public TwoShortVideoImgHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }
}
