package com.dravator.basic.dao.model.params.news;

/** Uncollect request: the contents (ids joined by commas) to remove from the collection. */
public class CancelCollectParams {
    private String contentIds;

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }
}
