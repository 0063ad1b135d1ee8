package com.dravator.basic.dao.model.params.subscribe;

/** Follow (or unfollow) request of a media account by a user. */
public class FollowMediaParams {
    private String mediaId;
    private String userId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
