/*
 * Runs a fixed 120-second countdown that ticks once a second and forwards each tick and the finish
 * to an optional listener. Ticks report elapsed seconds, not remaining ones.
 */
package com.dravator.basic.common.utils;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {
    public CountDownListener listener;
    public final int totalSeconds = 120;
    public CountDownHelper() {
        super(120 * 1000L, 1000L);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            // Integer division truncates, so 118,400 ms left becomes 118 and the listener gets 2
            // elapsed seconds.
            listener.onTick(totalSeconds - (int)(millisUntilFinished / 1000));
        }
    }

    public interface CountDownListener{
        void onFinish();
        void onTick(int second);
    }
}
