package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.GsonParcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * One page of a topic's published JSON: the topic, the page's contents, and the paging
 * ({"topicDetail", "contentList", "pageNum", "pageSize", "total"}). Parcelled as that JSON.
 */
public class TopicDetailJsonResponse extends GsonParcelable {
    private TopicDetailResult topicDetail;
    private List<NewsItemBean> contentList;
    private int pageNum;
    private int pageSize;
    private int total;

    public static final Creator<TopicDetailJsonResponse> CREATOR = GsonParcelable.creator(TopicDetailJsonResponse.class);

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
}
