/*
 * Offers a one-shot callback that delivers a view's size after layout, and a helper that sets
 * margins when the layout parameters support them.
 */
package com.dravator.basic.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ViewUtils {

    public static void addSizeListener(View view, OnSizeChangedListener listener){
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the callback fires only once, on the first
                // layout pass, with the measured width and height.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (listener != null) {
                    listener.onSizeChanged(view.getWidth(), view.getHeight());
                }
            }
        });
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Layout params without margin support leave the view unchanged.
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left,top,right,bottom);
            view.requestLayout();
        }
    }

    public interface OnSizeChangedListener{
        void onSizeChanged(int width, int height);
    }


}
