/*
 * Shows each channel as one text row; a tap hands that row's channel to
 * NavigationUtils.openChannel.
 */
package channel;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import navigation.NavigationUtils;

/** A row of channel entries, each named; a tap opens its channel. */
public class ChannelNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ChannelNavAdapter() {
        super(R.layout.news_item_header_channel);
        // One listener serves all rows and finds the channel by the tapped position.
        setOnItemClickListener((adapter, view, position) -> NavigationUtils.openChannel(getContext(), getItem(position)));
    }

    /**
     * The layout's root view must be a TextView, because the name is set on itemView itself.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        ((TextView) holder.itemView).setText(item.getName());
    }
}
