package com.dravator.basic.dao.model.response.config;

/** One foot-bar tab of the app template. */
public class FootListBean {
    private String name;
    /** An AppTheme.ToolType name. */
    private String toolType;
    private String outLinkCode;
    /** 1 icon only, 2 icon and name. */
    private int footType;
    private int channelShow;
    /** The route of the tab's page. */
    private String path;

    public String getName() {
        return name;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public int getFootType() {
        return footType;
    }

    public String getPath() {
        return path;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public void setChannelShow(int channelShow) {
        this.channelShow = channelShow;
    }
}
