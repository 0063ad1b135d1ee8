/*
 * Stateless Parcelable: nothing is written to the Parcel, and the CREATOR reads nothing back but
 * returns a fresh empty instance, so the writing and reading sides stay aligned.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class AppExtendConfigInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AppExtendConfigInfo> CREATOR = new Creator<AppExtendConfigInfo>() {
        @Override
        public AppExtendConfigInfo createFromParcel(Parcel source) {
            return new AppExtendConfigInfo();
        }

        @Override
        public AppExtendConfigInfo[] newArray(int size) {
            // The array holds nulls at the requested size.
            return new AppExtendConfigInfo[size];
        }
    };
}
