package app.news.adapter;

import android.view.View;

/** An adapter whose rows report taps on their own views (praise, collect, comment, follow) with the row's item. */
public interface ItemBase {

    Object getItemAt(int position);

    interface OnItemViewClickListener {
        void itemViewClick(ItemBase parent, View child, int position);
    }
}
