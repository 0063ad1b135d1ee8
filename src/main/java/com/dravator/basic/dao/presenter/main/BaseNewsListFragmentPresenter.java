/*
 * Each action turns its params bean into a text map with Requests.map, sends it through the shared
 * server API and hands the answer to a matching view callback on the main thread. Every failure
 * goes to view.handleError with the HTTP status, or -1 when there is none. Praise and collect for
 * media items reuse the same endpoints and callbacks as the news ones. Both kinds of follow share
 * follow(), which records the result locally before the answer is parsed. All subscriptions sit in
 * one container that destroy clears, so destroy should run when the view goes away.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.FollowData;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;
import com.google.gson.Gson;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import user.UserHelper;

/**
 * Sends the row actions of a news list to the server: praise (an NRR praise for type 501), collect and their undoing,
 * following a media account or a user (kept in the local follow table once the server took it).
 */
public class BaseNewsListFragmentPresenter implements BaseNewsListFragmentWrapper.Presenter {
    /**
     * Compared as text against the map's "type" value, since Requests.map turns every primitive
     * into a string.
     */
    private static final int NRR_PRAISE = 501;
    private final Context context;
    private final BaseNewsListFragmentWrapper.View view;
    /**
     * Holds every pending request, so destroy can stop them all at once and no callback reaches
     * the view after that.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseNewsListFragmentPresenter(Context context, BaseNewsListFragmentWrapper.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Runs the call off the main thread and delivers the answer on it. A failure, including an
     * error status raised by Requests.of, reaches handleError; String.valueOf turns a missing
     * message into the text "null".
     */
    private <T> void request(Observable<T> call, Consumer<T> answer) {
        disposables.add(Requests.on(call).subscribe(answer,
                e -> view.handleError(true, String.valueOf(e.getMessage()), Requests.code(e), "")));
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        HashMap<String, String> map = Requests.map(params);
        // Example: a params type of 501 becomes "501" in the map and matches, so the praise goes
        // to addPraiseByUser; any other or missing type goes to addContentPraise.
        if (String.valueOf(NRR_PRAISE).equals(map.get("type"))) {
            // addPraiseByUser already returns an Observable, so it skips Requests.of. The item's
            // id from the map is handed back so the view knows which row was praised.
            request(Requests.api().addPraiseByUser(map), data -> view.handleAddPraiseByUser(data, map.get("id")));
        } else {
            request(Requests.of(Requests.api().addContentPraise(map)), view::handleAddPraise);
        }
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // Cancelling has no type routing; every news praise is undone through delContentPraise.
        request(Requests.of(Requests.api().delContentPraise(Requests.map(params))), view::handleCancelPraise);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Only the params bean differs from the news variants; the endpoint and the view callback
        // are the same.
        request(Requests.of(Requests.api().addContentPraise(Requests.map(params))), view::handleAddPraise);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(Requests.of(Requests.api().delContentPraise(Requests.map(params))), view::handleCancelPraise);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(Requests.of(Requests.api().collectContent(Requests.map(params))), view::handleAddCollect);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(Requests.of(Requests.api().deleteCollect(Requests.map(params))), view::handleCancelCollect);
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams params) {
        request(Requests.of(Requests.api().collectContent(Requests.map(params))), view::handleAddCollect);
    }

    @Override
    public void requestMediaDelCollect(MediaAddCollectParams params) {
        HashMap<String, String> map = Requests.map(params);
        // deleteCollect is sent the id under "contentIds" as well; for example, contentId "42"
        // goes out under both keys. If contentId is unset, "contentIds" maps to null.
        map.put("contentIds", map.get("contentId"));
        request(Requests.of(Requests.api().deleteCollect(map)), view::handleCancelCollect);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // A media follow is recorded under the media id, and the view gets the original params
        // back to update its row.
        follow("mediaapi/api/media/subscribe", FollowData.TYPE_MEDIA, params.getMediaId(), true,
                Requests.map(params), response -> view.handleAddSubscribe(response, params));
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        follow("mediaapi/api/media/unsubscribe", FollowData.TYPE_MEDIA, params.getMediaId(), false,
                Requests.map(params), response -> view.handleDelSubscribe(response, params));
    }

    @Override
    public void subscribeUser(String userId) {
        followUser(userId, true);
    }

    @Override
    public void cancelSubscribeUser(String userId) {
        followUser(userId, false);
    }

    /**
     * Sends the followed user's id together with the signed-in user's id from UserHelper; the flag
     * picks the follow or unfollow path and the flag stored locally.
     */
    private void followUser(String userId, boolean followed) {
        HashMap<String, String> map = new HashMap<>();
        map.put("followUserId", userId);
        map.put("userId", UserHelper.getInstance().getUserId());
        follow(followed ? "cityapi/user/follow" : "cityapi/user/unfollow", FollowData.TYPE_USER, userId, followed,
                map, view::handleFollowUser);
    }

    /** Sends a follow or unfollow; once the server took it, the local follow table says so and the view is told. */
    private void follow(String path, int type, String targetId, boolean followed, HashMap<String, String> map,
                        Consumer<CommonResponse> answer) {
        // The map step runs on the io thread only after the server answered with a success status.
        // It first writes a FollowData row with the flag (true for follow, false for unfollow),
        // then parses the body as CommonResponse. If either step throws, the view gets handleError
        // instead of the answer.
        request(Requests.api().getUrlWithParams(path, map).map(body -> {
            AppDataBase.getInstance(context).getFollowDao().insert(new FollowData(type, targetId, followed));
            return new Gson().fromJson(body.string(), CommonResponse.class);
        }), answer);
    }

    @Override
    public void destroy() {
        // clear disposes every pending call but keeps the container usable, so requests made
        // afterwards are still tracked.
        disposables.clear();
    }
}
