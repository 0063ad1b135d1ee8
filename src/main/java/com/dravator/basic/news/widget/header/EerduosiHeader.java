/*
 * Shows the areas of a local channel as a horizontally scrolling row with one entry per area, and
 * marks the entry whose alias matches the current area. setAreaData and setCurrentAreaData each
 * rebuild the whole row through draw, so they can be called in either order. Tapping an unmarked
 * entry hands its area to the listener and, when a list was given through setRecycleView, scrolls
 * that list to position 0. The header does not move the mark itself; the mark changes only when
 * setCurrentAreaData is called again.
 */
package com.dravator.basic.news.widget.header;

import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The area picker above a local list: a row of the areas, the current one marked. Picking another area tells the
 * listener and brings the list back to its top.
 */
public class EerduosiHeader extends BaseAreaHeader {
    private final LinearLayout row;
    /**
     * Holds a copy of the list passed to setAreaData; a null list leaves it empty, so draw shows
     * no entries.
     */
    private final List<ChannelBean> areas = new ArrayList<>();
    private ChannelBean current;
    private RecyclerView recyclerView;

    public EerduosiHeader(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        row = new LinearLayout(activity);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        addView(scroll);
    }

    public void setRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAreaData(List<ChannelBean> list) {
        areas.clear();
        if (list != null) {
            areas.addAll(list);
        }
        draw();
    }

    public void setCurrentAreaData(ChannelBean channel) {
        current = channel;
        draw();
    }

    private void draw() {
        row.removeAllViews();
        for (ChannelBean area : areas) {
            TextView entry = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.local_item_area, row, false);
            entry.setText(area.getName());
            // Aliases are compared rather than objects, so a current area that comes from
            // elsewhere still marks its entry; TextUtils.equals counts two null aliases as equal.
            entry.setSelected(current != null && TextUtils.equals(current.getAlias(), area.getAlias()));
            entry.setOnClickListener(v -> {
                // Tapping the marked entry does nothing, so re-picking the current area neither
                // tells the listener nor scrolls the list.
                if (entry.isSelected()) {
                    return;
                }
                if (listener != null) {
                    listener.onChannelSelected(area);
                }
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            });
            row.addView(entry);
        }
    }
}
