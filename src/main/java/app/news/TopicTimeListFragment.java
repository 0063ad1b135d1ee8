/*
 * Shows a topic's articles as a timeline list, loading either a topic group's articles or the
 * topic detail pages. The bundle arguments pick the path: a topicBean leads to group requests
 * through loadTopicChannelList, a prefilled detail JSON response is shown directly, and otherwise
 * loadTopicDetail asks the presenter. Presenter results come back through the inner TopicTimeView
 * to the apply methods, which take the page number from the response and pass the items to
 * handleNewsList. One presenter instance is created by whichever method needs it first and then
 * shared.
 */
package app.news;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.BaseAdapter;
import app.news.adapter.TopicTimeAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicTimeListDetailPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/TopicTimeChannelListFragment")
public class TopicTimeListFragment extends BaseNewsListFragment {
    /**
     * Created on first use by any of four methods, all of which check it for null first.
     */
    public TopicTimeListDetailPresenter presenter;
    public String topicId;
    /**
     * Its version is sent with detail requests; a version of 0 is replaced in initData.
     */
    public TopicDetailResult topicDetail;
    public String detailJsonPath;
    public TopicDetailJsonResponse topicDetailJson;
    public NewsTopicBean topicBean;
    public String channelId;
    public String channelName;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {

        // The new adapter is stored in the base adapter field as well as returned. Its channel is
        // built from the channelId and channelName read in initBundle.
        BaseAdapter topicTimeAdapter = new TopicTimeAdapter(getContext());
        adapter = topicTimeAdapter;
        topicTimeAdapter.setChannel(new ChannelBean(channelId, channelName));
        return adapter;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load-more use the same choice: group articles when a topicBean was passed,
        // topic detail otherwise.
        if (topicBean != null) {
            loadTopicChannelList();
        } else {
            loadTopicDetail(isRefresh);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (topicBean != null) {
            loadTopicChannelList();
        } else {
            loadTopicDetail(isRefresh);
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        // All arguments are optional; missing keys leave the fields null.
        if (bundle != null) {
            topicDetail = bundle.getParcelable("topicDetail");
            topicDetailJson = bundle.getParcelable("topicDetailJsonResponse");
            topicBean = bundle.getParcelable("topicBean");
            channelId = bundle.getString("channelId");
            channelName = bundle.getString("channelName");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A prefilled JSON response supplies the topic detail, overriding any detail passed on its
        // own.
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson.getTopicDetail();
        }
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();
            // A version of 0 becomes the current time in milliseconds, and loadTopicDetail sends
            // that value later.
            if (topicDetail.getVersion() == 0) {
                topicDetail.setVersion(System.currentTimeMillis());
            }
        }
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicTimeView());
        }
        if (topicBean != null) {
            loadTopicChannelList();
        } else if (topicDetailJson != null) {
            handleNewsList(topicDetailJson.getContentList());
        } else {
            // Only the detail path resets the no-more-data state before its first request.
            noMoreData(false);
            loadTopicDetail(false);
        }
    }

    @Override
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {

        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicTimeView());
        }
        return presenter;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Pull-to-refresh is off, so further pages come only through load-more.
        refreshLayout.setEnableRefresh(false);
    }

    public class TopicTimeView extends ViewCallback implements TopicTimeListDetailWrapper.View {

        @Override
        public void handleTopicList(NewsContentResult newsContentResult) {
            applyTopicList(newsContentResult);
        }

        @Override
        public void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse) {
            applyTopicDetailJson(topicDetailJsonResponse);
        }

        @Override
        public void handleError(boolean networkError, String uniqueCode, int code, String errorMsg) {
            super.handleError(networkError, uniqueCode, code, errorMsg);
            // When the detail JSON request fails after a JSON path was used, the path is cleared
            // and the detail is requested again without it. Because the path is now empty, a
            // second failure does not trigger another retry.
            if (RequestTopicDetailJsonLogic.class.getName().equals(uniqueCode)) {
                if (!TextUtils.isEmpty(detailJsonPath)) {
                    detailJsonPath = "";
                    loadTopicDetail(false);
                }
            }
        }

        @Override
        public void handleTopicDetail(NewsDetailResult newsDetailResult) {
            applyTopicDetail(newsDetailResult);
        }

        @Override
        public void handleTopicChannelList(NewsContentResult newsContentResult) {
            applyTopicChannelList(newsContentResult);
        }
    }

    public void applyTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse) {
        // The page number comes from the response. The topic detail is taken only from page 1, so
        // later pages keep the detail from the first.
        pageNum = topicDetailJsonResponse.getPageNum();
        if (pageNum == 1) {
            topicDetail = topicDetailJsonResponse.getTopicDetail();
        }
        List<NewsItemBean> list = topicDetailJsonResponse.getContentList();
        handleNewsList(list);
    }

    public void applyTopicList(NewsContentResult newsContentResult) {
        pageNum = newsContentResult.getPageNum();
        handleNewsList(newsContentResult.getList());
    }

    /**
     * Sends the topic's version, or the current time when no detail has arrived yet.
     */
    public final void loadTopicDetail(boolean isRefresh) {
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(getContext(), new TopicTimeView());
        }
        TopicArticleParams topicDetailParams = new TopicArticleParams();
        topicDetailParams.setDetailJsonPath(detailJsonPath);
        topicDetailParams.setTopicId(topicId);
        topicDetailParams.setPageNum(pageNum);
        topicDetailParams.setPageSize(pageSize);
        if (topicDetail == null) {
            topicDetailParams.setVersion(System.currentTimeMillis());
        } else {
            topicDetailParams.setVersion(topicDetail.getVersion());
        }
        presenter.requestTopicDetail(isRefresh, topicDetailParams);
    }

    /**
     * Stores the detail only; the list is not changed here.
     */
    public void applyTopicDetail(NewsDetailResult newsDetailResult) {
        topicDetail = newsDetailResult.getTopicDetailResult();
    }

    public void applyTopicChannelList(NewsContentResult newsContentResult) {
        pageNum = newsContentResult.getPageNum();
        handleNewsList(newsContentResult.getList());
    }

    /**
     * Assumes topicBean is non-null; every caller checks it before calling.
     */
    private void loadTopicChannelList() {
        TopicChildrenArticleParams topicDetailParams = new TopicChildrenArticleParams();
        topicDetailParams.setGroupId(topicBean.getId());
        topicDetailParams.setPageNum(pageNum);
        topicDetailParams.setPageSize(pageSize);
        topicDetailParams.setGroupJsonPath(topicBean.getGroupJsonUrl());
        topicDetailParams.setVersion(topicBean.getVersion());
        if (presenter == null) {
            presenter = new TopicTimeListDetailPresenter(context, new TopicTimeView());
        }
        presenter.requestTopicChannel(topicDetailParams);
    }
}
