/*
 * Renders channels in pages: each outer item is one page's list of ChannelBean, shown in a nested
 * two-column grid whose rows open the tapped channel. The nested RecyclerView survives holder
 * recycling, so its layout manager, spacing decoration and inner adapter are created once, and
 * later binds only swap the data and the click handler.
 */
package app.news.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import decoration.ListSpaceDecoration;
import navigation.NavigationUtils;

/**
 * @说明: 子栏目分页
 */
public class ChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ChannelBean> item) {
        final RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A recycled page view keeps its grid, so only a fresh view gets one.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Checking the count stops each rebind from stacking another spacing decoration on the
        // same list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListSpaceDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_divider)));
        }
        ChannelItemAdapter adapter;
        // Reuses the inner adapter when one is present; the cast holds because only
        // ChannelItemAdapter is ever set on this list here.
        if (recyclerView.getAdapter() == null) {
            adapter = new ChannelItemAdapter(R.layout.item_sy_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChannelItemAdapter) recyclerView.getAdapter();
        }
        adapter.setNewData(item);
        // The handler is replaced on every bind, and it reads the tapped item from the adapter
        // passed into the callback, which holds this page's current data.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChannelBean item = (ChannelBean) adapter.getItem(position);
                NavigationUtils.openChannel(ChannelPagerAdapter.this.getContext(), item);
            }
        });
    }

}
