package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

/**
 * The login state changed: the signed-in user, or null after logout.
 */
public class LoginSuccessEvent {
    public final UserInfoBean userInfo;

    public LoginSuccessEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
