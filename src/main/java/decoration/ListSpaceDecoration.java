package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing for a vertical list or grid: space between items, edge above the first and below the last. */
public class ListSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;

    public ListSpaceDecoration(int space) {
        this(space, 0);
    }

    public ListSpaceDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // A grid: the space between its columns too, the edge above the first row and below the last.
            int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = position % spans;
            outRect.left = column * space / spans;
            outRect.right = space - (column + 1) * space / spans;
            outRect.top = position < spans ? edge : space;
            outRect.bottom = position / spans == (state.getItemCount() - 1) / spans ? edge : 0;
            return;
        }
        outRect.top = position == 0 ? edge : space;
        outRect.bottom = position == state.getItemCount() - 1 ? edge : 0;
    }
}
