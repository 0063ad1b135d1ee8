/*
 * Holds header blocks keyed by type and builds each row in code: channel types get a horizontally
 * scrolling row, all other types a vertical column. On bind a row's entries are cleared and
 * rebuilt from its block's data, so child channels open through NavigationUtils.openChannel and
 * news items through openNews. setHeaderData and removeHeader keep at most one block per type and
 * send the matching item notifications. The stored channel and properties result are not read by
 * the binding here.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.ChannelHeaderTop9Data;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationUtils;

/**
 * The blocks of a channel's list header, one row each, at most one per type: sticky news (a column of titles, each
 * opening its item) or the child channels (a row of names, each opening its channel).
 */
public class ChannelHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ChannelHeaderData> blocks = new ArrayList<>();
    private ChannelBean channel;
    private NewsPropertiesResult propertiesResult;

    public ChannelHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /** Puts the block in, in place of the block of its type. */
    public void setHeaderData(ChannelHeaderData data) {
        // A block whose type is already present replaces it in place and keeps its position; for
        // blocks of types A then B, a new B block reports position 1 changed, while an unseen type
        // is appended and reported as inserted at the end.
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i).getType() == data.getType()) {
                blocks.set(i, data);
                notifyItemChanged(i);
                return;
            }
        }
        blocks.add(data);
        notifyItemInserted(blocks.size() - 1);
    }

    public void removeHeader(int type) {
        // Only the first block of the type is removed; an absent type changes nothing and sends no
        // notification.
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i).getType() == type) {
                blocks.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /** The counts of the sticky news, for the styles that show them. */
    public void setPropertiesResult(NewsPropertiesResult result) {
        propertiesResult = result;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The block type doubles as the view type, so a row is only recycled for a block of the
        // same type and its shape (scroll row or column) always fits.
        return blocks.get(position).getType();
    }

    private static boolean isChannelRow(int type) {
        // The types listed here are drawn as channel rows; every other type is drawn as news.
        return type == 20003 || type == 20008 || type == 20014 || type == 20015 || type == 20016 || type == 20021;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout entries = new LinearLayout(context);
        View row = entries;
        if (isChannelRow(viewType)) {
            // The entries layout keeps LinearLayout's default horizontal orientation, so channel
            // names line up side by side and scroll sideways.
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(entries);
            row = scroll;
        } else {
            entries.setOrientation(LinearLayout.VERTICAL);
        }
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelHeaderData block = blocks.get(position);
        // A channel row's itemView is the scroll view, whose only child is the entries layout; a
        // news column is that layout itself.
        LinearLayout entries = (LinearLayout) (holder.itemView instanceof HorizontalScrollView
                ? ((HorizontalScrollView) holder.itemView).getChildAt(0) : holder.itemView);
        // A recycled row still holds the entries of the block it showed before, so they must go
        // first.
        entries.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isChannelRow(block.getType())) {
            for (ChannelBean child : (List<ChannelBean>) block.getData()) {
                TextView entry = (TextView) inflater.inflate(R.layout.news_item_header_channel, entries, false);
                entry.setText(child.getName());
                entry.setOnClickListener(v -> NavigationUtils.openChannel(context, child));
                entries.addView(entry);
            }
        } else {
            Object data = block.getData();
            // News data arrives either wrapped in ChannelHeaderTop9Data or as a bare list of
            // items; any other shape fails the cast.
            List<NewsItemBean> news = data instanceof ChannelHeaderTop9Data ? ((ChannelHeaderTop9Data) data).getNewsList() : (List<NewsItemBean>) data;
            for (NewsItemBean item : news) {
                TextView entry = (TextView) inflater.inflate(R.layout.news_item_header_news, entries, false);
                entry.setText(item.getTitle());
                entry.setOnClickListener(v -> NavigationUtils.openNews(context, item));
                entries.addView(entry);
            }
        }
    }
}
