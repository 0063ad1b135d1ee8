/*
 * Per-item counters and flags keyed by beanId. The id is set only by the constructor and has no
 * setter, while the counts and the praise and collect flags have setters, so they can change after
 * creation.
 */
package com.dravator.basic.dao.model.response.news;

/** Read, praise and collect counts of one news item. */
public class NewsPropertiesBean {
    private String beanId;
    private int readCount;
    private int praiseCount;
    private int collectCount;
    private boolean praise;
    private boolean collected;

    /**
     * Only the id is given; the counts start at 0 and both flags start false until set.
     */
    public NewsPropertiesBean(String beanId) {
        this.beanId = beanId;
    }

    public String getBeanId() {
        return beanId;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
