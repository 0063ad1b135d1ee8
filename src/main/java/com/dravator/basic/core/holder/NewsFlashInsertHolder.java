/*
 * Binds a flash-news card. After the card base bind, it shows the style card's content in a
 * vertical list cut to a count taken from the card's channel code. The layout manager and divider
 * are added once per RecyclerView, while a new BaseAdapter is created on every bind.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.BaseAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import helpers.ListDividerUtils;
import navigation.NavigationUtils;

public class NewsFlashInsertHolder extends NewsCardViewHolder {

    public NewsFlashInsertHolder(BaseAdapter adapter) {
        super(adapter);
    }

    /**
     * Uses the first run of digits in the channel code as the item limit. For example, "a3" with 5
     * items gives the first 3, "a0" gives an empty list, and "a9" with 5 items gives all 5. A null
     * code or one with no digits returns the list unchanged.
     */
    private List<NewsItemBean> extractNewsList(String channelCode, List<NewsItemBean> listNews) {
        if (channelCode == null)
            return listNews;
        // 正则表达式匹配数字
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(channelCode);
        if (matcher.find()) {
            try {
                // A digit run too long for an int throws NumberFormatException, which is logged,
                // and the whole list is then returned.
                int number = Integer.parseInt(matcher.group());
                if (number <= 0) {
                    return new ArrayList<>();
                } else if (number > listNews.size()) {
                    return listNews;
                } else {
                    // subList is a view over the card's list, not a copy.
                    return listNews.subList(0, number);
                }
            } catch (NumberFormatException e) {
                System.err.println("提取的数字无法转换为 int: " + e.getMessage());
            }
        }
        return listNews;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean data, int i) {
        super.bindData(holder, data, i);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        StyleCardBean styleCard = data.getStyleCardBean();
        List<NewsItemBean> list = styleCard.getContentList();
        if (list != null && !list.isEmpty()) {
            String channelCode = styleCard.getChannelCode();
            recyclerView.setVisibility(View.VISIBLE);
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), OrientationHelper.VERTICAL, false));
            }
            // Added only once, so rebinding a reused holder does not stack dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(ListDividerUtils.getDivider(holder.getContext()));
            }
            // A new adapter is built on every bind, using the outer adapter's context. Each item
            // tap opens that item through NavigationUtils.
            BaseAdapter flashAdapter = new BaseAdapter(getAdapter().getContext());
            flashAdapter.setOnItemClickListener((adapter, view, position1) -> NavigationUtils.openNewsItem(holder.getContext(), (NewsItemBean) adapter.getItem(position1)));
            flashAdapter.setNewData(extractNewsList(channelCode, list));
            recyclerView.setAdapter(flashAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

}
