package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

/** The detail of a news entry; for a topic, the topic's detail. */
public class NewsDetailResult {
    private TopicDetailResult topicDetailResult;

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }
}
