package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

/**
 * The contract of a topic's timeline: its pages (from its published JSON or the server's list) or a topic group's,
 * besides the row actions of a news list.
 */
public interface TopicTimeListDetailWrapper {

    interface View extends BaseNewsListFragmentWrapper.View {
        /** A page of the topic's timeline from the server's list. */
        void handleTopicList(NewsContentResult result);

        /** A page of the topic's timeline from its published JSON. */
        void handleTopicDetailJson(TopicDetailJsonResponse response);

        void handleTopicDetail(NewsDetailResult result);

        /** A page of a topic group's articles. */
        void handleTopicChannelList(NewsContentResult result);
    }

    interface Presenter extends BaseNewsListFragmentWrapper.Presenter {
        void requestTopicDetail(boolean isRefresh, TopicArticleParams params);

        void requestTopicChannel(TopicChildrenArticleParams params);
    }
}
