package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.dao.model.GsonParcelable;

import java.util.List;

/** A group of services: a title, its services, and whether it has child groups (isHaveChild 1). It travels in a Parcel as its JSON text. */
public class ServiceGroupBean extends GsonParcelable {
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

    public static final Creator<ServiceGroupBean> CREATOR = GsonParcelable.creator(ServiceGroupBean.class);
}
