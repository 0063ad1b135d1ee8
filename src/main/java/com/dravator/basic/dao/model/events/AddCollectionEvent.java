/*
 * Immutable event carrying one news id, fixed at construction and returned unchanged by getNewsId.
 */
package com.dravator.basic.dao.model.events;

public class AddCollectionEvent {
    private final String newsId;

    public AddCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
