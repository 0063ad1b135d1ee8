package com.dravator.basic.dao.model.params.news;

/** Praise (or unpraise) request of an article; type 501 asks for the reader's NRR praise. */
public class NewsAddPraiseParams {
    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
