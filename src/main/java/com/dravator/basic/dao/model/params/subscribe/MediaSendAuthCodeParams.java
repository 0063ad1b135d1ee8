package com.dravator.basic.dao.model.params.subscribe;

/** The phone an SMS verification code is sent to. */
public class MediaSendAuthCodeParams {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
