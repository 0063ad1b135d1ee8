/*
 * A read-only holder of five text fields (id, username, realname, phone, headimg) with getters
 * only; MainActivityPresenter fills one with Gson from a user-info answer's "data".
 */
package com.dravator.basic.dao.model.response.user;

/** The signed-in user. */
public class UserInfoBean {
    private String id;
    private String username;
    private String realname;
    private String phone;
    private String headimg;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimg() {
        return headimg;
    }
}
