package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsParser;
import com.dravator.basic.dao.utils.PopDataCache;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.google.gson.Gson;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

/**
 * Asks the server for a channel's list: its news page by page (with the first page its banner), a style card's
 * contents, a virtual channel's contents, its child channels. Answers and failures go to the view.
 */
public class NewsFragmentPresenter implements NewsFragmentWrapper.Presenter {
    private static final int PAGE_SIZE = 10;
    private final NewsFragmentWrapper.View view;

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        this.view = view;
        PopDataCache.getInstance().load();
    }

    /** Sticky news are taken from the first page only: a later page keeps the header as it is. */
    public boolean isNoStickyNews(NewsContentResult result) {
        return result.getPageNum() > 1;
    }

    @Override
    public void requestNewsData(ChannelBean channel, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelId", channel.getId());
        if (pageNum == 1) {
            request(Requests.api().getCarouselListSingle(params), view::handleBannerResult);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        request(Requests.api().getContentListSingle(params), view::handleNewsListResult);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(Requests.of(Requests.api().getStyleCardContentList(Requests.map(params))), view::handleStyleCardContents);
    }

    @Override
    public void requestChannelAllContents(ChannelBean channel, GetChannelAllContentsParams params) {
        request(Requests.api().getChannelAllContents(Requests.map(params)), view::handleNewsListResult);
    }

    @Override
    public void requestChannelAllContentsRx(ChannelBean channel, int pageNum, int pageSize) {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelCode(channel.getAlias());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        requestChannelAllContents(channel, params);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        Requests.on(Requests.api().getSiteChannelListByCodeRx(Requests.map(params))
                .map(body -> new Gson().fromJson(body.string(), ChannelListResult.class)))
                .subscribe(view::handleChannelListByCode, this::fail);
    }

    private void request(Observable<ResponseBody> call, Consumer<NewsContentResult> answer) {
        Requests.on(call.map(NewsParser::parseNewsContent)).subscribe(answer, this::fail);
    }

    private void fail(Throwable e) {
        view.handleError(true, "", Requests.code(e), String.valueOf(e.getMessage()));
    }
}
