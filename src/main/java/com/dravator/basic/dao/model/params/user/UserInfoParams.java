/*
 * Holds one user id and turns it into a one-entry query map.
 */
package com.dravator.basic.dao.model.params.user;

import java.util.HashMap;

/** The user-info request. */
public class UserInfoParams {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        // A null id becomes "", so the userId key is always present; an unset id gives {userId=}.
        map.put("userId", userId == null ? "" : userId);
        return map;
    }
}
