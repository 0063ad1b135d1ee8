/*
 * Reserves size pixels below every item and paints that strip in one colour across the list's
 * width, inside its padding. Instances are made only by the Builder, because the constructor is
 * private. The Builder turns a dimension resource into a pixel height and a colour resource into a
 * colour. Any value left unset stays 0, which means no band and a transparent paint.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A band of one colour below each row of the service list, between the groups. */
public class ServiceItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    private ServiceItemDecoration(int size, int color) {
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the same bottom inset, the last item included.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are drawn for. onDraw paints beneath the items, and each band
        // runs from the child's bottom edge to size pixels below it, filling exactly the gap that
        // getItemOffsets reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** The band's height, a dimension resource. */
        public Builder setDividerSize(int dimenRes) {
            // getDimensionPixelSize rounds to whole pixels, and any nonzero dimension gives at
            // least 1.
            size = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** The band's colour, a colour resource. */
        public Builder setDividerColor(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public ServiceItemDecoration build() {
            return new ServiceItemDecoration(size, color);
        }
    }
}
