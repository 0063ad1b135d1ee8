package com.dravator.basic.dao.model.response.user;

import java.util.List;

/** The services of a group that has no child groups. */
public class ServiceNoChildResult {
    private List<ServiceBean> list;

    public List<ServiceBean> getList() {
        return list;
    }
}
