/*
 * Binds the hot news card on top of the style-card title holder. After the base bind, it shows the
 * header, swaps the text label for a header image when the card has one, and fills a vertical list
 * with at most five of the card's items. The nested RecyclerView keeps its layout manager, divider
 * and FlashHotNewsAdapter across binds, so later binds only replace the data. Tapping an item
 * opens it through NavigationUtils, and tapping the title opens the hot rank route with the card
 * passed as a parcelable.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.BaseAdapter;
import app.news.adapter.FlashHotNewsAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.List;

import navigation.NavigationUtils;

public class NewsFlashHotHolder extends NewsStyleCardTitleHolder {

    public NewsFlashHotHolder(BaseAdapter adapter) {
        super(adapter);
    }

    /**
     * Called only when the list has no adapter yet. The click lambda captures this first bind's
     * holder and uses its context for every later tap.
     */
    private FlashHotNewsAdapter getFlashHotNewsAdapter(XYBaseViewHolder holder) {
        FlashHotNewsAdapter flashHotNewsAdapter = new FlashHotNewsAdapter();
        flashHotNewsAdapter.setOnItemClickListener((adapter, view, position1) -> NavigationUtils.openNewsItem(holder.getContext(), (NewsItemBean) adapter.getItem(position1)));
        return flashHotNewsAdapter;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.hot_news);
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        // Runs the base title handling first, then routes to the rank screen with the card under
        // the "styleCardBean" key.
        ARouter.getInstance().build("/news/FlashHotRankActivity").withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean data, int i) {
        super.bindData(holder, data, i);
        LinearLayout llHeader = (LinearLayout) holder.getView(R.id.ll_header);
        // Sites with flag G get 12, 8, 12 and 16 dp padding (left, top, right, bottom), and others
        // keep the layout's padding.
        if (SiteConfig.isSiteFlagG()) {
            llHeader.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(16.0F));
        }
        llHeader.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        StyleCardBean styleCard = data.getStyleCardBean();
        ImageView ivHot = (ImageView) holder.getView(R.id.iv_hot);
        TextView recommendMore = (TextView) holder.getView(R.id.recommend_more);
        // With a head image, the label, logo, image title and title become INVISIBLE so the header
        // keeps its height. The more link then shows a fixed label instead of news_more.
        if (styleCard != null && !TextUtils.isEmpty(styleCard.getHeadImg())) {
            holder.getView(R.id.tv_label).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_subscribe_logo).setVisibility(View.INVISIBLE);
            holder.getView(R.id.layout_image_title).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_title).setVisibility(View.INVISIBLE);
            ivHot.setVisibility(View.VISIBLE);
            recommendMore.setText("查看榜单");
            ImageLoader.load(1, holder.getContext(), ivHot, styleCard.getHeadImg());
        } else {
            ivHot.setVisibility(View.GONE);
            recommendMore.setText(ivHot.getContext().getString(R.string.news_more));
        }

        // A null card or an empty list hides the nested list.
        List<NewsItemBean> list = styleCard != null ? styleCard.getContentList() : null;

        if (list != null && !list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // These checks run on every bind, so a reused holder never stacks extra layout
            // managers or dividers.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            }
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new ItemDivider.Builder(holder.getContext()).setSize(SizeUtils.dp2px(12.0F)).setColorRes(R.color.trans).build());
            }
            FlashHotNewsAdapter flashHotNewsAdapter;
            if (recyclerView.getAdapter() == null) {
                flashHotNewsAdapter = getFlashHotNewsAdapter(holder);
                recyclerView.setAdapter(flashHotNewsAdapter);
            } else {
                // The cast relies on this RecyclerView only ever getting adapters from
                // getFlashHotNewsAdapter.
                flashHotNewsAdapter = (FlashHotNewsAdapter) recyclerView.getAdapter();
            }
            // Example: readNum 8 with 10 items shows 5, and readNum 3 with 10 items shows 3. A
            // readNum of 0 or below, or a list no longer than the cap, shows the whole list, so
            // readNum 0 with 20 items shows all 20.
            int readNum = Math.min(styleCard.getReadNum(), 5);

            if (readNum > 0 && list.size() > readNum) {
                // subList is a view over the card's own list, not a copy.
                flashHotNewsAdapter.setNewData(list.subList(0, readNum));
            } else {
                flashHotNewsAdapter.setNewData(list);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
