package com.dravator.basic.dao.model.response.subscribe;

import java.util.ArrayList;
import java.util.List;

/** A city and its counties (a county has no children). */
public class ChildAreaListBean {
    private String name;
    private List<ChildAreaListBean> childAreaList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<ChildAreaListBean> getChildAreaList() {
        return childAreaList;
    }
}
