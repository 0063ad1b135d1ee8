package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

/** The contract of a topic group's article list: a page asked for, and the answers it is given. */
public interface TopicChannelListWrapper {

    interface View {
        void setPresenter(Presenter presenter);

        /** A page of the group's articles from the server's list. */
        void handleTopicChannelList(NewsContentResult result);

        /** A page of the group's articles from its published JSON. */
        void handleTopicDetailJson(TopicDetailJsonResponse result);

        void handleError(boolean isNetworkConnected, String whichUrl, int httpCode, String message);

        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void requestTopicChannel(TopicChildrenArticleParams params);
    }
}
