package com.dravator.basic.dao.model.others;

/** One choice of default home page: its picture (an asset), description and name, and whether it is selected. */
public class SelectFragmentBean {
    private final String iconAsset;
    private final int descRes;
    private final int nameRes;
    private boolean selected;

    public SelectFragmentBean(String iconAsset, int descRes, int nameRes, boolean selected) {
        this.iconAsset = iconAsset;
        this.descRes = descRes;
        this.nameRes = nameRes;
        this.selected = selected;
    }

    public String getIconAsset() {
        return iconAsset;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
