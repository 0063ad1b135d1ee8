package com.dravator.basic.dao.model.response.subscribe;

import java.util.ArrayList;
import java.util.List;

/** The server's area tree: provinces, each with its cities, each with its counties. */
public class AreaListBean {
    private List<AreaBean> areas = new ArrayList<>();

    public List<AreaBean> getAreas() {
        return areas;
    }
}
