/*
 * Declares the view and presenter pair for a news list's row actions. The view is handed its
 * presenter through setPresenter. The presenter takes one request per action, each built from a
 * params object or a user id. The view has one handler per kind of answer, and one handleError for
 * failures.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

/** The contract of the row actions of a news list (praise, collect, follow) and their answers. */
public interface BaseNewsListFragmentWrapper {

    interface View {
        void setPresenter(Presenter presenter);

        /**
         * Subscribe answers come with the FollowMediaParams that were sent, so the view can tell
         * which media a bare CommonResponse belongs to.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);

        void handleAddCollect(NewsCollectBean bean);

        void handleCancelCollect(NewsCollectBean bean);

        void handleAddPraise(NewsPraiseBean bean);

        /**
         * Unlike handleAddPraise, this answer carries an id beside its data.
         */
        void handleAddPraiseByUser(NewsNRRPraiseData data, String id);

        void handleCancelPraise(NewsPraiseBean bean);

        void handleFollowUser(CommonResponse response);

        void handleError(boolean isNetReq, String errorMsg, int errorCode, String type);
    }

    interface Presenter {
        /** Praises an article; type 501 gives the reader's NRR praise instead. */
        void addPraise(NewsAddPraiseParams params);

        /**
         * Takes the same NewsAddPraiseParams as addPraise, so one params object can serve both
         * praising and cancelling.
         */
        void cancelPraise(NewsAddPraiseParams params);

        /**
         * The media praise pair shares AddPraiseParams, and the media collect pair below shares
         * MediaAddCollectParams.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void addCollect(AddCollectParams params);

        void cancelCollect(CancelCollectParams params);

        void requestMediaAddCollect(MediaAddCollectParams params);

        void requestMediaDelCollect(MediaAddCollectParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void subscribeUser(String userId);

        void cancelSubscribeUser(String userId);

        void destroy();
    }
}
