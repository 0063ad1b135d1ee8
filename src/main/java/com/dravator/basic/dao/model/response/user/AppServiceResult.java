package com.dravator.basic.dao.model.response.user;

import java.util.List;

/** The service groups under one parent group. */
public class AppServiceResult {
    private List<ServiceGroupBean> list;

    public List<ServiceGroupBean> getList() {
        return list;
    }
}
