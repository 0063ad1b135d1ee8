/*
 * Carries one id string, read through its getter; no setter exists.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsPraiseBean {
    private String id;

    public String getId() {
        return id;
    }
}
