/*
 * Holds an id and a list of ChannelBean entries, exposed through getters only.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

public class ChannelListResult {
    private String id;
    private List<ChannelBean> list;

    public String getId() {
        return id;
    }

    public List<ChannelBean> getList() {
        return list;
    }
}
