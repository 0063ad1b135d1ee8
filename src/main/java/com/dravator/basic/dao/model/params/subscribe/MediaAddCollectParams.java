/*
 * Three string ids (content, media and user), each filled by its own setter; the class has no
 * getters and never reads them back.
 */
package com.dravator.basic.dao.model.params.subscribe;

/** Collect (or uncollect) request of a media account's content. */
public class MediaAddCollectParams {
    private String contentId;
    private String mediaId;
    private String userId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
