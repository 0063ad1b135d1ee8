/*
 * Holds a media group's id and name and passes them through a Parcel. The protected constructor
 * reads id then name, matching writeToParcel's order, and CREATOR rebuilds instances with it.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/** A media group a media account may belong to. */
public class MediaInfoGroupsBean implements Parcelable {
    private String id;
    private String name;

    /**
     * This is the only constructor shown; its read order must match writeToParcel, or id and name
     * swap.
     */
    protected MediaInfoGroupsBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfoGroupsBean> CREATOR = new Creator<MediaInfoGroupsBean>() {
        @Override
        public MediaInfoGroupsBean createFromParcel(Parcel in) {
            return new MediaInfoGroupsBean(in);
        }

        @Override
        public MediaInfoGroupsBean[] newArray(int size) {
            return new MediaInfoGroupsBean[size];
        }
    };
}
