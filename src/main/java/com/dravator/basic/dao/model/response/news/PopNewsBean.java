package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** The start-up popup JSON (the app config's ejectJsonPath): the popup entries. */
public class PopNewsBean {
    private List<PopDataBean> data;

    public List<PopDataBean> getData() {
        return data;
    }
}
