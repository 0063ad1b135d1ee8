package com.dravator.basic.dao.model.response.subscribe;

/** Whether a phone may apply for a media account: "0" applying, "1" registered, "2"/"3" may apply. */
public class CheckRegisterResponse {
    private String phoneStatus;

    public String getPhoneStatus() {
        return phoneStatus;
    }
}
