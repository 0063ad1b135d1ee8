package com.dravator.basic.dao.model.params.subscribe;

/** Praise (or unpraise) request of a media account's content. */
public class AddPraiseParams {
    private String contentId;
    private String userId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
