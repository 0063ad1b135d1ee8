/*
 * Holds a media account's details as read-only fields and carries them between Android components
 * as a Parcel. The Parcel constructor reads back exactly what writeToParcel wrote: one int,
 * sixteen strings, then the group list and the service list, each list through its element type's
 * CREATOR. The public no-argument constructor leaves every string null, createWay 0 and both lists
 * empty.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.user.MediaServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An existing media account as the server holds it; given to a certification form (argument
 * "authenticate_response") to edit the account. createWay 1 is an account the server created for the user.
 */
public class MediaDetailBean implements Parcelable {
    private int createWay;
    /**
     * All text fields share one declaration and none has a setter, so the Parcel constructor is
     * the only shown code that fills them.
     */
    private String realName, idNumber, name, id, logo, phone, description, province, city, county, identityFile1, identityFile2, telephone, email, orgName, code;
    /**
     * Both lists start empty so their getters return a list, not null, until the Parcel
     * constructor replaces them.
     */
    private List<MediaInfoGroupsBean> groups = new ArrayList<>();
    private List<MediaServiceBean> serviceList = new ArrayList<>();

    public MediaDetailBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. Adding, removing or reordering a field on one
     * side only shifts every later value; for example, a string written after email but never read
     * would land in orgName.
     */
    protected MediaDetailBean(Parcel in) {
        createWay = in.readInt();
        realName = in.readString();
        idNumber = in.readString();
        name = in.readString();
        id = in.readString();
        logo = in.readString();
        phone = in.readString();
        description = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        identityFile1 = in.readString();
        identityFile2 = in.readString();
        telephone = in.readString();
        email = in.readString();
        orgName = in.readString();
        code = in.readString();
        // These calls replace the initial empty lists with lists built by each element type's
        // CREATOR; a list written as null comes back as null.
        groups = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
        serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createWay goes first as an int and is read first with readInt; the strings follow in
        // declaration order.
        dest.writeInt(createWay);
        dest.writeString(realName);
        dest.writeString(idNumber);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(phone);
        dest.writeString(description);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(identityFile1);
        dest.writeString(identityFile2);
        dest.writeString(telephone);
        dest.writeString(email);
        dest.writeString(orgName);
        dest.writeString(code);
        dest.writeTypedList(groups);
        dest.writeTypedList(serviceList);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Android looks up this static field, under exactly this name, to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<MediaDetailBean> CREATOR = new Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel in) {
            return new MediaDetailBean(in);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };

    public int getCreateWay() {
        return createWay;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getIdentityFile1() {
        return identityFile1;
    }

    public String getIdentityFile2() {
        return identityFile2;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCode() {
        return code;
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }
}
