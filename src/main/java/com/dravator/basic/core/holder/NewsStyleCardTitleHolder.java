/*
 * Binds a style card's header row: a label from getLabel, the card's title, and a "more" view
 * whose tap calls onClickTitle with the card. Subclasses override those two hooks; here they give
 * an empty label and do nothing.
 */
package com.dravator.basic.core.holder;

import android.content.Context;

import app.news.adapter.BaseAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** A style card with a title row: its label, the card's title, and "more", which opens the card (onClickTitle). */
public class NewsStyleCardTitleHolder extends NewsCardViewHolder {

    public NewsStyleCardTitleHolder(BaseAdapter adapter) {
        super(adapter);
    }

    public String getLabel(Context context) {
        return "";
    }

    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        // The card may be absent. The title is then set to null, and a tap still calls
        // onClickTitle with a null card, so overrides must accept null.
        StyleCardBean card = data.getStyleCardBean();
        holder.setText(R.id.tv_label, getLabel(holder.getContext()));
        holder.setText(R.id.tv_title, card == null ? null : card.getTitle());
        holder.getView(R.id.recommend_more).setOnClickListener(v -> onClickTitle(holder.getContext(), card));
    }
}
