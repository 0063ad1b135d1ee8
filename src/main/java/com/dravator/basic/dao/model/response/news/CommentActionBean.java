package com.dravator.basic.dao.model.response.news;

/** What a comment page is opened with: the content id, whether comments are open, checked, shielded, and their total. */
public class CommentActionBean {
    private String id;
    private int isComment;
    private int ischeck;
    private int isShield;
    private int commentTotal;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }
}
