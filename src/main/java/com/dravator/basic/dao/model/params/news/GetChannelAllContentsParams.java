package com.dravator.basic.dao.model.params.news;

/** One page of all the contents of a virtual channel, by its code. */
public class GetChannelAllContentsParams {
    private String channelCode;
    private int pageNum;
    private int pageSize;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
