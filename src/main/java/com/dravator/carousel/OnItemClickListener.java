package com.dravator.carousel;

/** A tap on a page of a carousel: its item and index. */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int index);
}
