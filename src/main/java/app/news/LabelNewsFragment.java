/*
 * Loads news that carry a given label, read from the "KEY_NEWS_LABEL" argument. Pages of 20 are
 * requested through requestNewsByLabel. Each result updates the no-more-data state and the list,
 * and then the empty state is refreshed.
 */
package app.news;

import android.os.Bundle;
import android.view.View;

import app.news.adapter.ItemBase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends NewsListFragment {

    public String labelName;


    @Override
    public void getData() {
        if (presenter == null) return;

        final LabelNewsParams params = new LabelNewsParams();
        params.setPageNum(pageNum);
        params.setCodeNames(labelName);
        // The page size is fixed at 20 for label queries.
        params.setPageSize(20);
        presenter.requestNewsByLabel(params);
    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle != null) {
            labelName = bundle.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        if (result != null) {
            noMoreData(result.noMoreData());
            handleNewsList(result.getList());
        }
        // Runs even when the result is null, so the empty view still matches the current list.
        updateEmptyState();
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        final NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        openNewsItem(view, newsItemBean);
        // Only adapters that are not ItemBase get a partial refresh of the tapped row. The
        // position is offset by the header count because adapter positions include headers. For
        // example, with one header, data position 3 refreshes row 4, and the position is passed as
        // the payload.
        if (!(adapter instanceof ItemBase)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }


}
