/*
 * Pauses its animator at each repeat, so the reversing half-width slide started by
 * NewsListFragment.startPulseAnimation stops after its first leg, leaving the view shifted aside.
 */
package app.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PauseOnRepeatListener extends AnimatorListenerAdapter {
    private final NewsListFragment fragment;

    PauseOnRepeatListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        animation.pause(); // 每次重复前暂停
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
