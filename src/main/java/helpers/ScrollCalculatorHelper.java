/*
 * Decides which video in a scrolling list should start playing, and when the list has reached its
 * end. The caller first reports the first and last visible adapter positions through
 * setVisibleRange, then calls playVisibleVideo. That method walks those positions in order and
 * starts the first player whose on-screen rectangle lies wholly between rangeTop and rangeBottom.
 * A player that is already playing is left alone.
 */
package helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * Auto-play of a list's videos: among the visible rows, the first whose player (view playViewId) lies on screen
 * between rangeTop and rangeBottom plays. Also tells when a list scrolled to its end should load more.
 */
public class ScrollCalculatorHelper {
    private final int playViewId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int lastVisible;

    public ScrollCalculatorHelper(int playViewId, int rangeTop, int rangeBottom) {
        this.playViewId = playViewId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public boolean shouldLoadMore(RecyclerView recyclerView, int newState) {
        // True only once scrolling has stopped and the list cannot move any further down; the
        // argument 1 asks about the downward direction.
        return newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1);
    }

    public void setVisibleRange(int first, int last) {
        firstVisible = first;
        lastVisible = last;
    }

    public void playVisibleVideo(RecyclerView recyclerView) {
        // A first position of -1, meaning no visible rows, is raised to 0; when last is also -1
        // the loop does not run.
        for (int position = Math.max(firstVisible, 0); position <= lastVisible; position++) {
            XYVideoPlayer player = findVideoPlayer(recyclerView, position, playViewId);
            Rect rect = new Rect();
            // getGlobalVisibleRect gives window coordinates, so rangeTop and rangeBottom are
            // screen positions, not list offsets; it returns false for a player that is wholly off
            // screen.
            if (player != null && player.getGlobalVisibleRect(rect) && rect.top >= rangeTop && rect.bottom <= rangeBottom) {
                playVideo(player);
                return;
            }
        }
    }

    public XYVideoPlayer findVideoPlayer(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View row = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        // A row that is not laid out, or that lacks the view, gives null, and playVisibleVideo
        // skips it.
        return row == null ? null : row.findViewById(viewId);
    }

    public void scrollToPosition(RecyclerView recyclerView, int position) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public void playVideo(XYVideoPlayer player) {
        if (!player.isInPlayingState()) {
            player.startPlayLogic();
        }
    }
}
