/*
 * A read-only model with a channel id, a programme name and a nested list of entries of the same
 * type, all exposed through getters only.
 */
package com.dravator.basic.dao.model.response.practice;

import java.util.List;

/** The programme now on air per live channel. */
public class NewsLiveProgramResponse {
    private List<NewsLiveProgramResponse> list;
    private String channelId;
    private String liveProgramName;

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }
}
