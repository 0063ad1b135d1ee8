// Stand-in for the item divider of the maker's xinhuasdk library (no registry serves it): a divider of a given size
// and colour between the rows of a RecyclerView (see ListDivider), or the drawable a provider gives for each row,
// at its own height (below the last row too when asked).
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDivider extends ListDivider {
    private DrawableProvider provider;
    private boolean showLast;

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    ItemDivider(int color, int size) {
        super(new ColorDrawable(color), size);
    }

    private Drawable drawableBelow(View child, RecyclerView parent, int count) {
        int position = parent.getChildAdapterPosition(child);
        return position < 0 || (position == count - 1 && !showLast) ? null : provider.drawableProvider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (provider == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        Drawable drawable = drawableBelow(view, parent, state.getItemCount());
        outRect.set(0, 0, 0, drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (provider == null) {
            super.onDraw(c, parent, state);
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable drawable = drawableBelow(child, parent, state.getItemCount());
            if (drawable != null) {
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + Math.max(drawable.getIntrinsicHeight(), 0));
                drawable.draw(c);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;
        private DrawableProvider provider;
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder showLastDivider() {
            showLast = true;
            return this;
        }

        public Builder drawableProvider(DrawableProvider provider) {
            this.provider = provider;
            return this;
        }

        public ItemDivider build() {
            ItemDivider divider = new ItemDivider(color, size);
            divider.provider = provider;
            divider.showLast = showLast;
            return divider;
        }
    }
}
