package com.dravator.basic.common.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The countdown on a "get code" button: while it runs the button is disabled and shows the seconds left; when it
 * ends (or onFinish is called early) the button shows its label again in the given colour and can be tapped.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView textView;
    private final String label;
    private final int colorRes;

    public CodeCountDownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval, String label, int colorRes) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
        this.label = label;
        this.colorRes = colorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        cancel();
        textView.setEnabled(true);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(activity, colorRes));
    }
}
