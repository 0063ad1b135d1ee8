// Stand-in for PictureSelector's LocalMedia (LuckSiege, repackaged under com.dravator; the served versions' String
// getMimeType() does not match the int the app compares): one picked file, its original path and its compressed copy.
package com.dravator.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private String path;
    private String compressPath;
    private int mimeType;

    public LocalMedia(String path, String compressPath, int mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.mimeType = mimeType;
    }

    protected LocalMedia(Parcel in) {
        this(in.readString(), in.readString(), in.readInt());
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeInt(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
