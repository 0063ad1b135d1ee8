package com.dravator.basic.dao.model.params.subscribe;

/** The phone whose media-account registration is looked up. */
public class MediaCheckRegisterParams {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
