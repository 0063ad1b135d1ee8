package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.GsonParcelable;

/**
 * A topic (group of articles) an item belongs to: its id, the path of its published JSON (may be empty), the version
 * of its data and its group type (2: short videos).
 */
public class NewsTopicBean extends GsonParcelable {
    private String id;
    private String groupJsonUrl;
    private long version;
    private int topicGroupType;

    public static final Creator<NewsTopicBean> CREATOR = GsonParcelable.creator(NewsTopicBean.class);

    public String getId() {
        return id;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public long getVersion() {
        return version;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }
}
