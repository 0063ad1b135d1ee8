/*
 * Binds an ordinary news row from a NewsItemBean together with per-item state the adapter holds:
 * properties for the praise, collect and read counts, whether those were loaded, and NRR JSON
 * keyed by item id. Each view's visibility and text are set on every bind, so a recycled row keeps
 * nothing from the item it showed before. Taps on the action views are all handed to the adapter's
 * onItemViewClick with this holder.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.adapter.BaseAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.google.gson.JsonElement;

/**
 * An ordinary news row: title, cover, source (media account or channel) and time, the follow button of a media
 * account's item, and the counts of praise, collect, comment and reads (from the adapter's properties; praise and
 * collect only where the list loaded them). Taps on praise, collect, comment, follow and NRR love go to the list
 * through the adapter.
 */
public class NewsViewHolder extends BaseItemHolder<BaseAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * The views whose taps are forwarded to the adapter. Adding an id here routes that view's
     * clicks the same way.
     */
    private static final int[] ACTION_IDS = {R.id.tv_praise, R.id.tv_collect, R.id.tv_comment, R.id.follow_btn, R.id.tv_nrr_love};

    public NewsViewHolder(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setText(R.id.tv_news_title, item.getTitle());
        holder.setText(R.id.tv_date, item.getPublishTime());
        ImageView cover = holder.getImageView(R.id.iv_news_pic);
        // The cover is hidden when the item has no small cover URL, but the load still runs with
        // the 16:9 placeholder.
        cover.setVisibility(TextUtils.isEmpty(item.getMCoverImg_s()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadImage(1, holder.getContext(), cover, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        MediaBean media = item.getMediaBean();
        // A media account's name takes precedence over the channel name as the source.
        holder.setText(R.id.tv_source, media != null ? media.getName() : item.getChannelName());
        TextView follow = holder.getTextView(R.id.follow_btn);
        // Follow is shown only for media items, and not in the adapter's subscribe mode.
        // isSubScribe == 1 shows "followed"; any other value shows "follow".
        follow.setVisibility(media != null && !getAdapter().isSubscribeMode() ? View.VISIBLE : View.GONE);
        follow.setText(media != null && media.getIsSubScribe() == 1 ? R.string.news_followed : R.string.news_follow);

        NewsPropertiesBean properties = getAdapter().getOrCreateProperties(item);
        // Until properties are loaded, praise and collect show their plain labels without numbers,
        // so a default count is never shown as a real one.
        boolean counted = getAdapter().hasLoadedProperties(item);
        holder.setText(R.id.tv_praise, counted ? holder.getContext().getString(R.string.news_praise_count, properties.getPraiseCount())
                : holder.getContext().getString(R.string.news_praise));
        holder.getView(R.id.tv_praise).setSelected(properties.isPraise());
        holder.setText(R.id.tv_collect, counted ? holder.getContext().getString(R.string.news_collect_count, properties.getCollectCount())
                : holder.getContext().getString(R.string.news_collect));
        holder.getView(R.id.tv_collect).setSelected(properties.isCollected());
        holder.setText(R.id.tv_comment, holder.getContext().getString(R.string.news_comment_count, item.getCommentCount()));
        // The read count is shown only when positive; zero gives an empty label.
        holder.setText(R.id.tv_read, properties.getReadCount() > 0 ? holder.getContext().getString(R.string.news_read_count, properties.getReadCount()) : "");

        JsonElement nrr = getAdapter().getNrrJson(item.getId());
        TextView love = holder.getTextView(R.id.tv_nrr_love);
        love.setVisibility(item.isNRR() ? View.VISIBLE : View.GONE);
        // The love count comes from the "num" member of the item's NRR JSON object, otherwise "0".
        // Visibility depends only on isNRR, not on whether JSON exists.
        love.setText(nrr != null && nrr.isJsonObject() && nrr.getAsJsonObject().has("num") ? nrr.getAsJsonObject().get("num").getAsString() : "0");

        // Listeners are set again on every bind and capture this holder, so the adapter receives
        // the holder the tapped view belongs to.
        for (int id : ACTION_IDS) {
            holder.getView(id).setOnClickListener(v -> getAdapter().onItemViewClick(v, holder));
        }
    }
}
