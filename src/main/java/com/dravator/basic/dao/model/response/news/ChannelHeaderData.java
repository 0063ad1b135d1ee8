package com.dravator.basic.dao.model.response.news;

/**
 * One block of a channel's list header, by type: 20001..20029 sticky news in a style (a list of NewsItemBean, or
 * for 20025 a ChannelHeaderTop9Data), 20003/20008/20014/20015/20016/20021 the child-channel row (ChannelBean list).
 */
public class ChannelHeaderData {
    private final int type;
    private final Object data;

    public ChannelHeaderData(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
