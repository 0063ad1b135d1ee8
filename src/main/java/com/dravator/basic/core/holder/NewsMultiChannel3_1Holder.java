/*
 * Binds a multi-channel card as a logo image plus a strip of channel entries. The ViewPager2 is
 * hidden whether or not the list is empty, so only the strip is shown. The strip is a single grid
 * row when the card's news type is 3, its typography style is 1 and it has at most five entries,
 * and a horizontal list otherwise. Tapping an entry opens a URL for resource type 4 and a channel
 * for any other type.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.news.adapter.BaseAdapter;
import app.news.adapter.PhotoCarouselAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import navigation.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsMultiChannel3_1Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel3_1Holder(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean data) {
        super.bindMultiChannel(holder, data);
        StyleCardBean styleCardBean = data.getStyleCardBean();
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        // The logo is loaded before the list is checked, so it shows even when the strip is
        // hidden.
        Glide.with(holder.getContext()).load(styleCardBean.getLogo()).into(imageView);
        List<PhotoCarouselCardBean> carouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        if (carouselCardBeans == null) {
            carouselCardBeans = new ArrayList<>();
        }
        View viewPager2 = (ViewPager2) holder.getView(R.id.viewPager2);
        RecyclerView rvIndicator = (RecyclerView) holder.getView(R.id.rvIndicator);
        // This empty case also keeps the grid below from ever getting a span count of 0.
        if (carouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            rvIndicator.setVisibility(View.GONE);
        } else {
            rvIndicator.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.GONE);
            Context context = holder.getContext();
            // For example, 4 entries give a 4-column grid in one row, while 6 entries fall back to
            // the horizontal list. The layout manager is replaced on every bind.
            if (styleCardBean.getNewsType() == 3 && styleCardBean.getTypographyStyles() == 1 && carouselCardBeans.size() <= 5) {
                rvIndicator.setLayoutManager(new GridLayoutManager(context, carouselCardBeans.size()));
            } else {
                rvIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }

            RecyclerView.Adapter<?> indicatorAdapter = rvIndicator.getAdapter();
            BaseQuickAdapter photoCarouselAdapter;
            // The adapter is created once per view and again for a card of another style or icon
            // size, so rebinding a card of the same style keeps the original click listener.
            if (indicatorAdapter == null || !((PhotoCarouselAdapter) indicatorAdapter).isStyle(styleCardBean.getNewsType(), styleCardBean.getTypographyStyles(), styleCardBean.getIconSize())) {
                photoCarouselAdapter = new PhotoCarouselAdapter(styleCardBean.getNewsType(), styleCardBean.getTypographyStyles(), styleCardBean.getIconSize());
                photoCarouselAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PhotoCarouselCardBean item = (PhotoCarouselCardBean) adapter.getItem(position);
                    if (item.getResourceType() == 4) {
                        NavigationUtils.openUrl(context, item.getChannelUrl());
                    } else {
                        NavigationUtils.openChannel(context, item.getChannelCode());
                    }
                });
                rvIndicator.setAdapter(photoCarouselAdapter);
            } else {
                photoCarouselAdapter = (PhotoCarouselAdapter) indicatorAdapter;
            }

            // Data is replaced both on a newly built adapter and on a reused one.
            photoCarouselAdapter.setNewData(carouselCardBeans);
        }
    }
}
