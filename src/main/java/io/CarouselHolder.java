package io;

import android.view.View;

/** Draws the pages of a carousel: the layout of a page, and an item bound into it. */
public interface CarouselHolder<T> {
    int getLayoutId();

    void bindView(View view, T data);
}
