package com.dravator.basic.core.holder;

/**
 * Draws the rows of one view type of an adapter A: one instance per type, bindData for each row (item T, its data
 * position) into the view holder VH.
 */
public abstract class BaseItemHolder<A, VH extends XYBaseViewHolder, T> {
    private final A adapter;

    public BaseItemHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void bindData(VH holder, T data, int position);
}
