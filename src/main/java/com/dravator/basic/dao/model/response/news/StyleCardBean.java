package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.GsonParcelable;

import java.util.List;

/**
 * A style card: a block of a channel (cardType) with its own contents, shown as one row of a style-card channel and
 * listed page by page in its own list. Parcelled as its JSON.
 */
public class StyleCardBean extends GsonParcelable {
    private String id;
    private String channelId;
    private String channelCode;
    private String title;
    private int cardType;
    private String headImg;
    private int readNum;
    private List<NewsItemBean> contentList;

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getTitle() {
        return title;
    }

    public int getCardType() {
        return cardType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getReadNum() {
        return readNum;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public static final Creator<StyleCardBean> CREATOR = GsonParcelable.creator(StyleCardBean.class);
}
