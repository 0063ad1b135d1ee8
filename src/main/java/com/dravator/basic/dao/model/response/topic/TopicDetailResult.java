package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

/** A topic: its id, title, the path of its published timeline JSON (may be empty) and the version of its data. */
public class TopicDetailResult implements Parcelable {
    private String id;
    private String title;
    private String detailJsonPath;
    private long version;

    public TopicDetailResult() {
    }

    protected TopicDetailResult(Parcel in) {
        id = in.readString();
        title = in.readString();
        detailJsonPath = in.readString();
        version = in.readLong();
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel in) {
            return new TopicDetailResult(in);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(detailJsonPath);
        dest.writeLong(version);
    }
}
