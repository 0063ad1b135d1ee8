package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic (group of articles) an item belongs to: its id, the path of its published JSON (may be empty), the version
 * of its data and its group type (2: short videos).
 */
public class NewsTopicBean implements Parcelable {
    private String id;
    private String groupJsonUrl;
    private long version;
    private int topicGroupType;

    public NewsTopicBean() {
    }

    protected NewsTopicBean(Parcel in) {
        id = in.readString();
        groupJsonUrl = in.readString();
        version = in.readLong();
        topicGroupType = in.readInt();
    }

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new NewsTopicBean(in);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(groupJsonUrl);
        dest.writeLong(version);
        dest.writeInt(topicGroupType);
    }
}
