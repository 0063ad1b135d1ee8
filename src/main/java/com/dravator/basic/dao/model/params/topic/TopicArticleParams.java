package com.dravator.basic.dao.model.params.topic;

/** One page of a topic's timeline: from the topic's published JSON when it has a path, else by its id. */
public class TopicArticleParams {
    private String topicId;
    private String detailJsonPath;
    private long version;
    private int pageNum;
    private int pageSize;

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
