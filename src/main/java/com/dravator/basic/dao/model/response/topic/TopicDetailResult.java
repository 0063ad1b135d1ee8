package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.GsonParcelable;

/** A topic: its id, title, the path of its published timeline JSON (may be empty) and the version of its data. */
public class TopicDetailResult extends GsonParcelable {
    private String id;
    private String title;
    private String detailJsonPath;
    private long version;

    public static final Creator<TopicDetailResult> CREATOR = GsonParcelable.creator(TopicDetailResult.class);

    public String getId() {
        return id;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
