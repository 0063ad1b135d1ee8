/*
 * Binds a news card whose cover image uses a configurable aspect ratio. The ratio and a channel id
 * are taken from the adapter when it is a CustomRatioAdapter. bindData sets the radius, the title
 * and its style, applies the ratio to the image's ConstraintLayout params, loads the
 * channel-specific cover, and shows a duration bar only for videos. The other bind methods have
 * empty bodies.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.news.adapter.BaseAdapter;
import app.news.adapter.CustomRatioAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.utils.DaoUtils;
import com.dravator.basic.dao.utils.TextStyleUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import util.ImageOptions;

public class NewsCustomRatioHolder extends NewsViewHolder {

    /**
     * Both stay null when the adapter is not a CustomRatioAdapter. In that case no ratio is
     * applied and getChannelCoverImg receives null.
     */
    private String customRatio, channelId;

    public NewsCustomRatioHolder(BaseAdapter adapter) {
        super(adapter);

        // Captured once, at construction. These fields are assigned nowhere else, so the holder
        // keeps the values it read here.
        if (adapter instanceof CustomRatioAdapter) {
            CustomRatioAdapter customRatioAdapter = (CustomRatioAdapter) adapter;
            customRatio = customRatioAdapter.getCustomRatio();
            channelId = customRatioAdapter.getChannelId();
        }
    }

    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

        holder.setRadius(AppFeatureFlags.getDefaultTabIndex());

        holder.setText(R.id.tv_news_title, newsItemBean.getTitle());
        // The title style is chosen by the item's id.
        TextStyleUtils.applyTitleStyle((TextView) holder.getView(R.id.tv_news_title), newsItemBean.getId());

        RCImageView ivNewsPic = (RCImageView) holder.getView(R.id.iv_news_pic);
        // dimensionRatio takes a ConstraintLayout ratio string. The cast requires the image's
        // parent to be a ConstraintLayout, or a ClassCastException is thrown.
        if (!TextUtils.isEmpty(customRatio)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivNewsPic.getLayoutParams();
            layoutParams.dimensionRatio = customRatio;
        }

        // Image options are looked up with the same ratio string, which may be null.
        holder.setImgView(R.id.iv_news_pic, newsItemBean.getChannelCoverImg(channelId), ImageOptions.getInstance().getOptions(customRatio));

        LinearLayout llDuration = (LinearLayout) holder.getView(R.id.ll_duration);
        // content type 4 is a video
        if (newsItemBean.getContentType() == 4) {

            llDuration.setVisibility(View.VISIBLE);
            // For a video, this reads getArticleBean without a null check, so the article bean
            // must be present.
            holder.setText(R.id.tv_duration, DaoUtils.formatDuration(newsItemBean.getArticleBean().getDuration()));
        } else {
            llDuration.setVisibility(View.GONE);
        }
    }

    public void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    public void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }


}
