/*
 * Works in two steps: loadStackCards fetches the channel's news and hands a non-empty list to the
 * caller on the main thread, and showStackCards builds the stack from such a list inside a given
 * parent. The static overlay holds the most recently shown stack, the one pause and resume hide
 * and show, until its last card is tapped away.
 */
package com.dravator.basic.main.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.service.NewsApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The stacked news cards over the main shell (sites with AppFeatureFlags.isStackCardsEnabled): the news of the
 * stack-cards channel, one card on the other; a tap puts the top card away. Hidden while the shell is paused.
 */
public class StackCardsMainUtil {
    private static final String CHANNEL_ID = "stack_cards";
    /**
     * Only one stack is tracked; showing another replaces this reference.
     */
    private static View overlay;

    public interface Callback {
        void onLoaded(List<NewsItemBean> items);
    }

    public static void loadStackCards(Callback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("channelId", CHANNEL_ID);
        // Gson parses the body inside map, upstream of observeOn, so parsing runs on the io
        // scheduler; only the callback runs on the main thread.
        RetrofitManager.getInstance().create(NewsApi.class).getContentListSingle(map)
                .map(body -> new Gson().fromJson(body.string(), NewsContentResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An empty or missing list shows nothing, and the empty error handler swallows
                    // a failed request or parse, so the caller hears nothing in either case.
                    if (result.getList() != null && !result.getList().isEmpty()) {
                        callback.onLoaded(result.getList());
                    }
                }, e -> { });
    }

    public static void showStackCards(Context context, ViewGroup root, List<NewsItemBean> items) {
        FrameLayout stack = new FrameLayout(context);
        stack.setBackgroundColor(Color.parseColor("#66000000"));
        List<NewsItemBean> cards = new ArrayList<>(items);
        // Counting down adds item 0 last; later FrameLayout children draw on top, so the first
        // news item lies uppermost.
        for (int i = cards.size() - 1; i >= 0; i--) {
            TextView card = new TextView(context);
            card.setText(cards.get(i).getTitle());
            card.setBackgroundColor(Color.WHITE);
            card.setPadding(40, 40, 40, 40);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400, Gravity.CENTER);
            // The top margin grows 24 px per item (0, 24, 48 for three), pushing lower cards down
            // so their edges show.
            params.setMargins(60, i * 24, 60, 0);
            card.setOnClickListener(v -> {
                // Whichever card is tapped goes; when the last one goes the backdrop leaves root
                // and the reference is cleared, so pause and resume stop acting on it.
                stack.removeView(v);
                if (stack.getChildCount() == 0) {
                    root.removeView(stack);
                    overlay = null;
                }
            });
            stack.addView(card, params);
        }
        root.addView(stack, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = stack;
    }

    public static void resume() {
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
        }
    }

    public static void pause() {
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }
}
