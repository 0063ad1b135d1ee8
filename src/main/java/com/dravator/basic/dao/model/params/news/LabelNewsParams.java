package com.dravator.basic.dao.model.params.news;

/** One page of the news carrying the labels named in codeNames. */
public class LabelNewsParams {
    private String codeNames;
    private int pageNum;
    private int pageSize;

    public void setCodeNames(String codeNames) {
        this.codeNames = codeNames;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
