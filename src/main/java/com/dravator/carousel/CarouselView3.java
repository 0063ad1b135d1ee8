/*
 * Hosts a ViewPager2 whose adapter comes from setPages and which can advance itself on a timer.
 * startAutoScroll cancels any pending step and posts the next runnable after 3000 ms. Each run
 * moves one page forward, wrapping around with modulo, and posts itself again only while
 * auto-scroll and infinite are both on and there are at least two pages. stopAutoScroll clears the
 * flag and removes the pending post.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import pager.CarouselAdapter;

/**
 * A carousel of pages (a ViewPager2). When infinite and auto-scrolling it turns to the next page every 3 s, from the
 * last back to the first.
 */
public class CarouselView3 extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private boolean infinite;
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
            // When any condition fails the runnable does not post itself again, so the timer stays
            // stopped until startAutoScroll is called. With 4 pages, page 3 goes to (3+1)%4 = 0.
            if (autoScroll && infinite && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CarouselView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager() {
        return pager;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setPages(CarouselAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void startAutoScroll() {
        stopAutoScroll();
        autoScroll = true;
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }
}
