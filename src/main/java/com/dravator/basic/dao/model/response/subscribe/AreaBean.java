/*
 * Holds a name and a list of child areas, with getters only; the list starts empty, so a fresh
 * instance never returns null.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.ArrayList;
import java.util.List;

/** A province and its cities. */
public class AreaBean {
    private String name;
    private List<ChildAreaListBean> childAreaList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<ChildAreaListBean> getChildAreaList() {
        return childAreaList;
    }
}
