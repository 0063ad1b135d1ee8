package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** A video page asks for a share (type 101) of its item. */
public class VideoShareEvent {
    public final NewsItemBean bean;
    public final int type;

    public VideoShareEvent(NewsItemBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }
}
