/*
 * Immutable event carrying a single news id, set once by the constructor and only read back.
 */
package com.dravator.basic.dao.model.events;

public class CancelCollectionEvent {
    private final String newsId;

    public CancelCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
