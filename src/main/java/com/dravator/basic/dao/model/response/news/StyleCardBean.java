package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * A style card: a block of a channel (cardType) with its own contents, shown as one row of a style-card channel and
 * listed page by page in its own list. Parcelled as its JSON.
 */
public class StyleCardBean implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), StyleCardBean.class);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
