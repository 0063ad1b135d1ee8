package com.dravator.basic.dao.model.params.news;

/** One page of the articles of a topic group: from the group's published JSON when it has a path, else by its id. */
public class TopicChildrenArticleParams {
    private String groupId;
    private String groupJsonPath;
    private long version;
    private int pageNum;
    private int pageSize;

    public String getGroupJsonPath() {
        return groupJsonPath;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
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
