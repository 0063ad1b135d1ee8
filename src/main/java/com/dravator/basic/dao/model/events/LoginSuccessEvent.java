package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

/** The user signed in (with the user) or out (null). */
public class LoginSuccessEvent {
    public final UserInfoBean userInfo;

    public LoginSuccessEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
