/*
 * Holds one site id, given at construction and read back; the class has no setter.
 */
package com.dravator.basic.dao.model.params.main;

public class RequestSplashADParam {
    private String siteId;

    public RequestSplashADParam(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteId() {
        return siteId;
    }
}
