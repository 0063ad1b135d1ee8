package com.dravator.basic.dao.model.params.news;

/** Collect request: the content to collect. */
public class AddCollectParams {
    private String contentId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
