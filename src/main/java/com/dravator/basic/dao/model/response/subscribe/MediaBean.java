package com.dravator.basic.dao.model.response.subscribe;

/** The media account an item comes from, and whether the reader follows it (isSubScribe 1). */
public class MediaBean {
    private String id;
    private String mediaId;
    private String name;
    private int isSubScribe;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }
}
