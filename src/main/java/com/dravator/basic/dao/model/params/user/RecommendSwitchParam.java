package com.dravator.basic.dao.model.params.user;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import user.UserHelper;

/**
 * The personalised-recommendation switch of the signed-in user (or of the device when nobody is signed in):
 * 1 on, 0 off.
 */
public class RecommendSwitchParam {
    private final int recommendSwitch;
    private final String userId;

    public RecommendSwitchParam(int recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
        this.userId = UserHelper.getInstance().getUserId();
    }

    /**
     * The request fields, leaving out the empty ones.
     */
    public Map<String, String> getMapNotNull() {
        Map<String, String> map = new HashMap<>();
        map.put("recommendSwitch", String.valueOf(recommendSwitch));
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }
}
