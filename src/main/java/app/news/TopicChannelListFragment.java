/*
 * Lists the articles of one topic taken from the "topicBean" argument. requestNewsList runs the
 * base request and then requestTopicChannels, which sends paged parameters with the topic's group
 * JSON path and version to a lazily created TopicChannelListPresenter. The presenter answers
 * through handleTopicChannelList or handleTopicDetailJson, and both feed showNewsList, which sets
 * the empty view. A topic group type of 2 switches the list to a two-column grid with
 * ShortVideoAdapter and the flag-supplied decoration. Errors end refresh and load-more and show a
 * network error when the list has no items.
 */
package app.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ShortVideoAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter;
import com.dravator.basic.dao.utils.AppFeatureFlags;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import navigation.NavigationUtils;

import java.util.List;

@Route(path = "/news/topicChannelListFragment")
public class TopicChannelListFragment extends BaseNewsListFragment implements TopicChannelListWrapper.View {
    public NewsTopicBean topic;

    public TopicChannelListPresenter presenter;

    public final void requestTopicChannels() {

        // Without a topic, no request is sent.
        if (topic == null) return;

        TopicChildrenArticleParams params = new TopicChildrenArticleParams();
        params.setGroupId(topic.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);

        params.setGroupJsonPath(topic.getGroupJsonUrl());
        params.setVersion(topic.getVersion());

        // Created on demand when setPresenter has not supplied one.
        if (presenter == null) {
            presenter = new TopicChannelListPresenter(context, this);
        }
        presenter.requestTopicChannel(params);
    }

    @Override
    public void setPresenter(TopicChannelListWrapper.Presenter presenter) {
        this.presenter = (TopicChannelListPresenter) presenter;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // getLayoutManager, getRecyclerAdapter and getDividerItemDecoration dereference topic
            // without a null check. The topic must therefore be set before they are called.
            topic = bundle.getParcelable("topicBean");
        }
        super.initBundle(bundle);
    }



    public final void showNewsList(List<NewsItemBean> list) {
        handleNewsList(list);
        // "No data" is shown only when a refresh returns an empty page. An empty load-more page
        // hides the empty view and keeps the existing items.
        if (isRefresh && (list == null || list.isEmpty())) {
            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

    }

    @Override
    public void handleTopicChannelList(NewsContentResult result) {
        noMoreData(result.noMoreData());
        showNewsList(result.getList());
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse result) {
        noMoreData(result.noMoreData());
        showNewsList(result.getContentList());
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Group type 2 uses the decoration from AppFeatureFlags. Other types keep the base class
        // decoration.
        if (topic.getTopicGroupType() == 2) {
            return AppFeatureFlags.getNewsListItemDecoration();
        }
        return super.getDividerItemDecoration();

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (topic.getTopicGroupType() == 2) {
            return new GridLayoutManager(context, 2);
        }
        return super.getLayoutManager();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        if (topic.getTopicGroupType() == 2) {
            return new ShortVideoAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        requestTopicChannels();
    }

    @Override
    public void handleError(boolean subscribe, String whichUrl, int statusCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The network-error view is made visible only when the adapter holds no items. Otherwise
        // existing items stay on screen.
        if (adapter.getItemCount() <= 0) {
            viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        final Object object = adapter.getItem(position);
        // Only NewsItemBean items open. Before navigation, the topic id is set on the item, and an
        // AudioBean with from type 3 is passed to the detail page.
        if (object instanceof NewsItemBean) {
            NewsItemBean itemBean = (NewsItemBean) object;
            AudioBean voiceBean = new AudioBean();
            voiceBean.setFromType(3);
            itemBean.setTopicChildID(topic.getId());
            NavigationUtils.openNewsDetail(view, context, null, itemBean, voiceBean, null);
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams queryInfo) {
        // Following and unfollowing both end in the same handleFollowSubscribe call, and the
        // response and parameters are not read.
        handleFollowSubscribe();
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams queryInfo) {
        handleFollowSubscribe();
    }


}
