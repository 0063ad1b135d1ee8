/*
 * Five setters fill the request; there are no getters, so nothing in this class reads the values
 * back.
 */
package com.dravator.basic.dao.model.params.news;

/** One page of the contents of a style card of a channel. */
public class StyleCardContentsParams {
    private String channelId;
    private String styleCardId;
    private int styleCardType;
    private int pageNum;
    private int pageSize;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
    }

    /**
     * pageNum and pageSize stay 0 when never set, and neither setter rejects zero or negative
     * values.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
