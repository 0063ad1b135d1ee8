// Stand-in for the list divider of the maker's xinhuasdk library (no registry serves it): a RecyclerView item
// decoration drawing a drawable (at its own height, or a given size) below every row but the last.
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ListDivider extends RecyclerView.ItemDecoration {
    private final Drawable drawable;
    private final int size;

    ListDivider(Drawable drawable, int size) {
        this.drawable = drawable;
        this.size = size >= 0 ? size : Math.max(drawable == null ? 0 : drawable.getIntrinsicHeight(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            drawable.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int resId) {
            drawable = ContextCompat.getDrawable(context, resId);
            return this;
        }

        public ListDivider build() {
            return new ListDivider(drawable, -1);
        }
    }
}
