package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.dao.model.GsonParcelable;

/** One service of a service group: a name, an icon and what a tap opens (type 1 a web link, else an app route). It travels in a Parcel as its JSON text. */
public class ServiceBean extends GsonParcelable {
    private String id;
    private String name;
    private String icon;
    private String url;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setServicename(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<ServiceBean> CREATOR = GsonParcelable.creator(ServiceBean.class);
}
