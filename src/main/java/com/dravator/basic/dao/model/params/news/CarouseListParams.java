/*
 * Holds a channel id and a channel code, both exposed through getters only.
 */
package com.dravator.basic.dao.model.params.news;

public class CarouseListParams {
    private String channelId;
    private String channelCode;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
