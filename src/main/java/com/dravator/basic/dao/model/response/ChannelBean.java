/*
 * Holds one channel's identity (id, name, alias), its int type codes, links and JSON paths for its
 * content, and per-screen state such as selection and index. Most fields have getters only.
 * Setters exist for name, alias, jsonPath, thumb, description and selected, so those can be
 * changed in place on an instance other code also holds.
 */
package com.dravator.basic.dao.model.response;

import com.dravator.basic.dao.model.GsonParcelable;

/** A news channel. It travels in a Parcel as its JSON text. */
public class ChannelBean extends GsonParcelable {
    private String id;
    private String name;
    private String alias;
    /**
     * channelType, contentType and isShowSub are plain ints that this class never interprets; a
     * value that was never set reads as 0.
     */
    private int channelType;
    private int contentType;
    private int isShowSub;
    private boolean virtual;
    private String linkUrl;
    private String longCode;
    private String channelInfoJsonPath;
    private String jsonPath;
    private String sourceType;
    private String otherChannel;
    private String otherSite;
    private String thumb;
    private String description;
    private boolean selected;
    private int index;

    /**
     * Leaves every field at its Java default: null strings, 0 ints and false flags.
     */
    public ChannelBean() {
    }

    /**
     * Sets only id and name, e.g. isVirtual() then returns false and getIndex() returns 0.
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Obtained from GsonParcelable.creator for this class; Android looks up the static field by
     * the name CREATOR to rebuild a ChannelBean from a Parcel.
     */
    public static final Creator<ChannelBean> CREATOR = GsonParcelable.creator(ChannelBean.class);
}
