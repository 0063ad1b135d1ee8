/*
 * Holds a title and a url, both final and fixed at construction; getShareInfo is the shortcut that
 * builds one from an article.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;

/** What a share sends: the title and the page's address. */
public class ShareInfo {
    private final String title;
    private final String url;

    public ShareInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Copies the article's title and share url as they are, nulls included; a null article throws
     * NullPointerException.
     */
    public static ShareInfo getShareInfo(NewsArticleBean article) {
        return new ShareInfo(article.getTitle(), article.getShareUrl());
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
