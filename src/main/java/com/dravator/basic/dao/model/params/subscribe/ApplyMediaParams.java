/*
 * Holds the answers of a media-account application so they can be filled in on one screen and
 * passed to another as a Parcelable. Each field has a plain getter and setter with no checks.
 * writeToParcel and the Parcel constructor mirror each other field by field, and CREATOR is what
 * Android uses to rebuild the object on the receiving side.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A media-account application as the certification forms collect it (mediaType 1 company, 2 personal,
 * 3 government), handed to the permission-list screen under the key "ApplyMediaParams".
 */
public class ApplyMediaParams implements Parcelable {
    /**
     * All twenty-three strings start as null and may stay null; Parcel.writeString and readString
     * carry null through, so an unfilled field is still null after unparcelling.
     */
    private String mediaId, mediaIconUrl, mediaName, introduction, groupId, province, city, country, inputCode, realName, idcard, mediaPhone, operatorPhone, serviceAuthority, proposerName, proposerPhone, proposerId, organizationName, mediaCode, organizationCode, organizationPhone, organizationEmail, missiveId;
    /**
     * mediaType is 0 until set, which is none of the values the class comment lists; setMediaType
     * accepts any int.
     */
    private int mediaType;
    /**
     * Starts as an empty list so a fresh object can take entries through getFiles().add without a
     * null check; setFiles replaces this reference rather than copying into it.
     */
    private List<String> files = new ArrayList<>();

    public ApplyMediaParams() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: the 23 strings in declaration order,
     * then mediaType, then files. Moving or adding one read without the matching write shifts
     * every later value, e.g. skipping mediaIconUrl would put the name into mediaIconUrl and later
     * misread the int.
     */
    protected ApplyMediaParams(Parcel in) {
        mediaId = in.readString();
        mediaIconUrl = in.readString();
        mediaName = in.readString();
        introduction = in.readString();
        groupId = in.readString();
        province = in.readString();
        city = in.readString();
        country = in.readString();
        inputCode = in.readString();
        realName = in.readString();
        idcard = in.readString();
        mediaPhone = in.readString();
        operatorPhone = in.readString();
        serviceAuthority = in.readString();
        proposerName = in.readString();
        proposerPhone = in.readString();
        proposerId = in.readString();
        organizationName = in.readString();
        mediaCode = in.readString();
        organizationCode = in.readString();
        organizationPhone = in.readString();
        organizationEmail = in.readString();
        missiveId = in.readString();
        // The int follows all the strings; reading it earlier would interpret string data as the
        // type.
        mediaType = in.readInt();
        // createStringArrayList gives a new ArrayList, or null when a null list was written, so
        // files can be null after unparcelling even though it starts non-null.
        files = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(mediaIconUrl);
        dest.writeString(mediaName);
        dest.writeString(introduction);
        dest.writeString(groupId);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(inputCode);
        dest.writeString(realName);
        dest.writeString(idcard);
        dest.writeString(mediaPhone);
        dest.writeString(operatorPhone);
        dest.writeString(serviceAuthority);
        dest.writeString(proposerName);
        dest.writeString(proposerPhone);
        dest.writeString(proposerId);
        dest.writeString(organizationName);
        dest.writeString(mediaCode);
        dest.writeString(organizationCode);
        dest.writeString(organizationPhone);
        dest.writeString(organizationEmail);
        dest.writeString(missiveId);
        dest.writeInt(mediaType);
        // Written last to match the final read; a null list is written as a marker and comes back
        // as null.
        dest.writeStringList(files);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object; newArray only
     * allocates the array and leaves every slot null.
     */
    public static final Creator<ApplyMediaParams> CREATOR = new Creator<ApplyMediaParams>() {
        @Override
        public ApplyMediaParams createFromParcel(Parcel in) {
            return new ApplyMediaParams(in);
        }

        @Override
        public ApplyMediaParams[] newArray(int size) {
            return new ApplyMediaParams[size];
        }
    };

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMediaPhone() {
        return mediaPhone;
    }

    public void setMediaPhone(String mediaPhone) {
        this.mediaPhone = mediaPhone;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public String getServiceAuthority() {
        return serviceAuthority;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public String getProposerPhone() {
        return proposerPhone;
    }

    public void setProposerPhone(String proposerPhone) {
        this.proposerPhone = proposerPhone;
    }

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getOrganizationPhone() {
        return organizationPhone;
    }

    public void setOrganizationPhone(String organizationPhone) {
        this.organizationPhone = organizationPhone;
    }

    public String getOrganizationEmail() {
        return organizationEmail;
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail;
    }

    public String getMissiveId() {
        return missiveId;
    }

    public void setMissiveId(String missiveId) {
        this.missiveId = missiveId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns the live list, not a copy, so a caller's add or clear changes what this object will
     * parcel.
     */
    public List<String> getFiles() {
        return files;
    }

    /**
     * Keeps the caller's list itself; null is accepted and then parcels as a null list.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }
}
