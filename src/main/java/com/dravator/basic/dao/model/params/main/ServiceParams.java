package com.dravator.basic.dao.model.params.main;

import java.util.HashMap;

/** A service-group request: the child groups of the group pid. */
public class ServiceParams {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        return map;
    }
}
