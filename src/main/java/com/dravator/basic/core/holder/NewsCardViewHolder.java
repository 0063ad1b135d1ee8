package com.dravator.basic.core.holder;

import app.news.adapter.BaseAdapter;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** A style-card row: the card's own holders draw its contents. */
public class NewsCardViewHolder extends BaseItemHolder<BaseAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsCardViewHolder(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }
}
