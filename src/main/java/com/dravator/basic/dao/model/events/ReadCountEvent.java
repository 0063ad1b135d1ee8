/*
 * Wraps one NewsItemBean, stored by reference and returned as is, so receivers share the sender's
 * object and see any later changes to it.
 */
package com.dravator.basic.dao.model.events;

public class ReadCountEvent {
    private final com.dravator.basic.dao.model.response.news.NewsItemBean itemBean;

    public ReadCountEvent(com.dravator.basic.dao.model.response.news.NewsItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public com.dravator.basic.dao.model.response.news.NewsItemBean getItemBean() {
        return itemBean;
    }
}
