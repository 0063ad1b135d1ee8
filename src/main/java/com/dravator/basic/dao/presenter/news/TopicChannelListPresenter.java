/*
 * A non-empty group JSON path selects the published JSON, answered to handleTopicDetailJson.
 * Otherwise the group's list endpoint is called, its body is parsed into a news page and the page
 * is passed to handleTopicChannelList. Failures are tagged with the path or with GROUP_CONTENTS.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.presenter.main.Requests;
import com.dravator.basic.dao.utils.NewsParser;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

/** Asks the server for a page of a topic group's articles: its published JSON when it has a path, else its list. */
public class TopicChannelListPresenter implements TopicChannelListWrapper.Presenter {
    /**
     * Package-visible so TopicTimeListDetailPresenter reports list failures under the same tag.
     */
    static final String GROUP_CONTENTS = "contentapi/api/topic/getTopicGroupContents";
    private final TopicChannelListWrapper.View view;

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        this.view = view;
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        String path = params.getGroupJsonPath();
        // TextUtils.isEmpty is true for null as well as "", so both fall through to the list
        // branch.
        if (!TextUtils.isEmpty(path)) {
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // the view.
            Requests.on(RequestTopicDetailJsonLogic.request(path, params)).subscribe(view::handleTopicDetailJson,
                    e -> view.handleError(true, path, Requests.code(e), String.valueOf(e.getMessage())));
        } else {
            Requests.on(Requests.api().getTopicGroupContents(Requests.map(params)).map(NewsParser::parseNewsContent))
                    .subscribe(view::handleTopicChannelList,
                            e -> view.handleError(true, GROUP_CONTENTS, Requests.code(e), String.valueOf(e.getMessage())));
        }
    }
}
