package com.dravator.basic.dao.model.params.main;

import java.util.HashMap;

/** A request for the services of a group without child groups. */
public class ServiceNoChildParams {
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        return map;
    }
}
