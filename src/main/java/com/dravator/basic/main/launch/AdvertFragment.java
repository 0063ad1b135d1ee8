/*
 * newInstance copies the cards and sets the countdown length. Creating the view shows the first
 * card and starts a one-second tick on the main-thread handler. Skip, a tap on a linked card and
 * the end of the countdown all go through finish, which stops the ticks and tells whichever
 * listener is registered at that moment.
 */
package com.dravator.basic.main.launch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash advert from the cached cards: the first card (its picture, or its title while no picture shows) with a
 * skip countdown. It finishes when the countdown ends, on skip, or when the card is opened; the listener hears it once.
 */
public class AdvertFragment extends Fragment {
    private static final int DEFAULT_SECONDS = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * newInstance swaps this for a copy, so later changes to the caller's list do not reach the
     * advert.
     */
    private List<SplashADResult.Card> cards = new ArrayList<>();
    private int secondsLeft;
    private OnFinishListener onFinishListener;
    private boolean finished;
    private TextView skipView;

    public interface OnFinishListener {
        void onFinish();
    }

    public static AdvertFragment newInstance(List<SplashADResult.Card> cards, int seconds) {
        AdvertFragment fragment = new AdvertFragment();
        fragment.cards = new ArrayList<>(cards);
        // A length of 0 or less falls back to DEFAULT_SECONDS, giving a 3-second advert.
        fragment.secondsLeft = seconds > 0 ? seconds : DEFAULT_SECONDS;
        return fragment;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advert, container, false);
        // Needs at least one card; only the first is ever shown.
        SplashADResult.Card card = cards.get(0);
        TextView titleView = view.findViewById(R.id.tv_advert_title);
        titleView.setText(card.getTitle());
        ImageView imageView = view.findViewById(R.id.iv_advert);
        if (!TextUtils.isEmpty(card.getImageUrl())) {
            Glide.with(this).load(card.getImageUrl()).into(imageView);
        }
        // Only a card with a link is clickable: it opens the web page route with a WebBean of id
        // 0, then ends the advert.
        if (!TextUtils.isEmpty(card.getLinkUrl())) {
            view.setOnClickListener(v -> {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(0, card.getTitle(), card.getLinkUrl()))
                        .navigation(requireContext());
                finish();
            });
        }
        skipView = view.findViewById(R.id.tv_advert_skip);
        skipView.setOnClickListener(v -> finish());
        tick();
        return view;
    }

    private void tick() {
        // With 3 seconds the label reads 3, 2, 1 a second apart, and the fourth tick, at 0,
        // finishes: three seconds in all.
        if (secondsLeft <= 0) {
            finish();
            return;
        }
        skipView.setText(getString(R.string.advert_skip, secondsLeft));
        secondsLeft--;
        handler.postDelayed(this::tick, 1000);
    }

    private void finish() {
        // Cancels any pending tick first, so a skip mid-countdown leaves no later tick to call
        // finish again.
        handler.removeCallbacksAndMessages(null);
        // The flag lets the listener hear only one finish when skip, a card tap and the
        // countdown's end all happen.
        if (!finished) {
            finished = true;
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown once the view goes, so no tick writes to skipView or fires finish
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
