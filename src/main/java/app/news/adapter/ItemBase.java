package app.news.adapter;

import android.view.View;

import java.util.List;

/** An adapter whose rows report taps on their own views (praise, collect, comment, follow) with the row's item. */
public interface ItemBase {

    Object getItemAt(int position);

    int getItemCount();

    /** Replaces the items (refresh) or appends them. */
    void setData(boolean refresh, List list);

    interface OnItemViewClickListener {
        void itemViewClick(ItemBase parent, View child, int position);
    }
}
