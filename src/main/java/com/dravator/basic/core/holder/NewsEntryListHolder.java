/*
 * Binds one entry row: the cover is loaded with Glide, the name becomes the title, and a status
 * label is picked from entryStatus.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.adapter.NewsEntryAdapter;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class NewsEntryListHolder extends BaseItemHolder<NewsEntryAdapter, XYBaseViewHolder, CloudEntryDetailResult> {

    public NewsEntryListHolder(NewsEntryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult cloudEntryDetailResult, int i) {
        ImageView ivCover = holder.getImageView(R.id.iv_cover);
        // Each bind starts a new Glide load into the same ImageView, including when the row is
        // recycled.
        Glide.with(holder.getContext()).load(cloudEntryDetailResult.getCoverImg()).into(ivCover);
        holder.setText(R.id.tv_news_title, cloudEntryDetailResult.getName());
        TextView tvStatus = holder.getTextView(R.id.iv_entry_status);
        // Statuses 0 and 1 each have their own label, and every other value, including negatives,
        // gets the third label. The labels are fixed text, not string resources.
        switch (cloudEntryDetailResult.getEntryStatus()) {
            case 0:
                tvStatus.setText("待审核");
                break;
            case 1:
                tvStatus.setText("报名成功");
                break;
            default:
                tvStatus.setText("审核不通过");
                break;
        }
    }
}
