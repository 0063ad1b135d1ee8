package com.dravator.basic.dao.model.response.advert;

/** An advert: its id and the address its exposure is reported to. */
public class AdvertBean {
    private String id;
    private String advertUrl;

    public String getId() {
        return id;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }
}
