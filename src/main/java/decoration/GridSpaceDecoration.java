/*
 * Shares each column gap across the cells on either side of it and puts vertical space above every
 * row except the first. Without a GridLayoutManager the list is treated as a single column.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing for a grid: horizontal space between columns, vertical space between rows. */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public GridSpaceDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spans;
        // A cell's left and right insets add up to horizontal minus horizontal/spans, and two
        // neighbouring insets always add up to one full gap. With 3 columns and a horizontal of
        // 30, column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets 20 and 0, so each
        // gap is 30 and the outer edges are 0.
        outRect.left = column * horizontal / spans;
        outRect.right = horizontal - (column + 1) * horizontal / spans;
        outRect.top = position < spans ? 0 : vertical;
    }
}
