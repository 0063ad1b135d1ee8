/*
 * Holds one service code and sends it through a Parcel as a single string; CREATOR rebuilds it
 * with the protected constructor, which reads that string back.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/** A service permission a media account holds, by its code. */
public class MediaServiceBean implements Parcelable {
    private String code;

    /**
     * Reads the single string writeToParcel writes; any field added later must be written and read
     * at the same position.
     */
    protected MediaServiceBean(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaServiceBean> CREATOR = new Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel in) {
            return new MediaServiceBean(in);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
