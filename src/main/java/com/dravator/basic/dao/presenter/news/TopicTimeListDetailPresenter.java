/*
 * Each request picks its source by a JSON path on the params: a non-empty path fetches the
 * published JSON through RequestTopicDetailJsonLogic, and otherwise a list endpoint is called and
 * parsed by NewsParser. requestTopicDetail handles a topic's timeline and requestTopicChannel a
 * group's articles, the latter exactly as TopicChannelListPresenter does. Each branch reports
 * failure under its own tag: the logic class name, an empty string, the path or GROUP_CONTENTS.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.presenter.main.Requests;
import com.dravator.basic.dao.utils.NewsParser;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

/**
 * Asks the server for the pages of a topic's timeline (its published JSON when it has a path, reported failed under
 * RequestTopicDetailJsonLogic's name; else its list) or of a topic group's articles, besides the row actions.
 */
public class TopicTimeListDetailPresenter extends BaseNewsListFragmentPresenter implements TopicTimeListDetailWrapper.Presenter {
    /**
     * Kept as the narrower view type so the topic handlers can be called; the base class receives
     * the same object.
     */
    private final TopicTimeListDetailWrapper.View view;

    public TopicTimeListDetailPresenter(Context context, TopicTimeListDetailWrapper.View view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void requestTopicDetail(boolean isRefresh, TopicArticleParams params) {
        // A null or empty detail path both choose the list branch.
        if (!TextUtils.isEmpty(params.getDetailJsonPath())) {
            Requests.on(RequestTopicDetailJsonLogic.request(params.getDetailJsonPath(), params)).subscribe(view::handleTopicDetailJson,
                    e -> view.handleError(true, RequestTopicDetailJsonLogic.class.getName(), Requests.code(e), String.valueOf(e.getMessage())));
        } else {
            // List failures carry an empty tag, so the view cannot tell them apart by tag.
            Requests.on(Requests.api().getTopicContents(Requests.map(params)).map(NewsParser::parseNewsContent))
                    .subscribe(view::handleTopicList, e -> view.handleError(true, "", Requests.code(e), String.valueOf(e.getMessage())));
        }
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        String path = params.getGroupJsonPath();
        if (!TextUtils.isEmpty(path)) {
            Requests.on(RequestTopicDetailJsonLogic.request(path, params)).subscribe(view::handleTopicDetailJson,
                    e -> view.handleError(true, path, Requests.code(e), String.valueOf(e.getMessage())));
        } else {
            // Uses TopicChannelListPresenter's constant so both presenters report group-list
            // failures with one tag.
            Requests.on(Requests.api().getTopicGroupContents(Requests.map(params)).map(NewsParser::parseNewsContent))
                    .subscribe(view::handleTopicChannelList,
                            e -> view.handleError(true, TopicChannelListPresenter.GROUP_CONTENTS, Requests.code(e), String.valueOf(e.getMessage())));
        }
    }
}
