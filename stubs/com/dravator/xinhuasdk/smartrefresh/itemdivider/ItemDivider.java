// Stand-in for the item divider of the maker's xinhuasdk library (no registry serves it): a divider of a given size
// and colour between the rows of a RecyclerView (see ListDivider).
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

public class ItemDivider extends ListDivider {

    ItemDivider(int color, int size) {
        super(new ColorDrawable(color), size);
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;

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

        public ItemDivider build() {
            return new ItemDivider(color, size);
        }
    }
}
