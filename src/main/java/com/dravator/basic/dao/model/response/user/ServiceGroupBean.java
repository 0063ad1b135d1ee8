package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/** A group of services: a title, its services, and whether it has child groups (isHaveChild 1). It travels in a Parcel as its JSON text. */
public class ServiceGroupBean implements Parcelable {
    private String id;
    private String groupname;
    private int isHaveChild;
    private List<ServiceBean> serviceList;

    public ServiceGroupBean() {
    }

    /** A group by id and whether it has child groups; the top groups are the children of group "0". */
    public ServiceGroupBean(String id, int isHaveChild) {
        this.id = id;
        this.isHaveChild = isHaveChild;
    }

    public String getId() {
        return id;
    }

    public String getGroupname() {
        return groupname;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ServiceGroupBean.class);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
