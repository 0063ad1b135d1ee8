package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * One page of a topic's published JSON: the topic, the page's contents, and the paging
 * ({"topicDetail", "contentList", "pageNum", "pageSize", "total"}). Parcelled as that JSON.
 */
public class TopicDetailJsonResponse implements Parcelable {
    private TopicDetailResult topicDetail;
    private List<NewsItemBean> contentList;
    private int pageNum;
    private int pageSize;
    private int total;

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), TopicDetailJsonResponse.class);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    /** No page after this one. */
    public boolean noMoreData() {
        return contentList == null || contentList.isEmpty() || pageNum * pageSize >= total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
