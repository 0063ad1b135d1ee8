/*
 * Binds each hot-news item into one row of the flash hot-news layout, numbering the rows by where
 * the items sit in the list.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** The ranked rows of a hot-news card: rank and title. */
public class FlashHotNewsAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public FlashHotNewsAdapter() {
        super(R.layout.news_item_flash_hot_news);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        // Ranks count from 1, so the item at index 0 shows "1" and the third shows "3".
        holder.setText(R.id.tv_rank, String.valueOf(getItemPosition(item) + 1));
        holder.setText(R.id.tv_news_title, item.getTitle());
    }
}
