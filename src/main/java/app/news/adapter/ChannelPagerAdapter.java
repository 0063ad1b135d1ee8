package app.news.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import db.e_2;
import decoration.ListSpaceDecoration;
import hb.d_2;
import navigation.NavigationUtils;

/**
 * @说明: 子栏目分页
 */
public class ChannelPagerAdapter extends e_2<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void G(BaseViewHolder holder, List<ChannelBean> item) {
        final RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(N(), 2));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListSpaceDecoration(N().getResources().getDimensionPixelSize(R.dimen.list_item_card_divider)));
        }
        ChannelItemAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new ChannelItemAdapter(R.layout.item_sy_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            // Assumes any adapter already on the nested list is a ChannelItemAdapter.
            adapter = (ChannelItemAdapter) recyclerView.getAdapter();
        }
        adapter.A0(item);
        // The listener opens the channel at the clicked position.
        adapter.H0(new d_2() {
            @Override
            public void onItemClick(e_2<?, ?> adapter, View view, int position) {
                ChannelBean item = (ChannelBean) adapter.Z(position);
                NavigationUtils.openChannel(ChannelPagerAdapter.this.N(), item);
            }
        });
    }

}
