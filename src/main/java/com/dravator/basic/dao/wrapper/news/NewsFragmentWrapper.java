package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;

/** The contract of a channel's news list: what it asks the server for, and the answers it is given. */
public interface NewsFragmentWrapper {

    interface View {
        void setPresenter(Presenter presenter);

        void handleChannelListByCode(ChannelListResult result);

        void handleNewsListResult(NewsContentResult result);

        void handleMergeEPGNewsListResult(NewsContentResult result);

        void handleNewsLiveProgramList(NewsLiveProgramResponse response);

        void handleError(boolean isNetworkConnected, String errCode, int httpCode, String message);

        void handleBannerResult(NewsContentResult result);

        void handleStyleCardContents(NewsContentResult result);

        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleChannelInfo(ChannelInfoResponse response);
    }

    interface Presenter {
        /** A page of the channel's news; with the first page, its banner. */
        void requestNewsData(ChannelBean channel, int pageNum);

        void requestStyleCardContents(StyleCardContentsParams params);

        void requestChannelAllContents(ChannelBean channel, GetChannelAllContentsParams params);

        void requestChannelAllContentsRx(ChannelBean channel, int pageNum, int pageSize);

        void requestChannelListByCode(ChannelListParams params);
    }
}
