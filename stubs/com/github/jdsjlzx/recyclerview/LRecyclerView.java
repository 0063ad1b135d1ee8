// Stand-in for the LRecyclerView library (com.github.jdsjlzx; no registry serves it): a RecyclerView with
// pull-to-refresh at the top, load-more at the end, and a footer row.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerView extends RecyclerView {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loading;
    private float downY = -1;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (loadMoreEnabled && !noMore && !loading && loadMoreListener != null
                        && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1)) {
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setFooterView(footer);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Sets the footer row shown below the items while there is no more to load. */
    public void setFooterView(View footerView) {
        footer = footerView;
        if (getAdapter() instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) getAdapter()).setFooterView(footerView);
        }
        setNoMore(noMore);
    }

    /** Ends loading; with noMore the footer shows and load-more stops. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        if (footer != null) {
            footer.setVisibility(noMore ? VISIBLE : GONE);
        }
    }

    /** Starts a refresh as a pull at the top does. */
    public void refresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Pull-to-refresh here is only a check on release: a drag down of more than 60dp that began
     * with the list at its top calls refresh(). Unlike the library, no refresh header follows the
     * finger or shows while refreshing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0) {
            boolean pulled = e.getY() - downY > getResources().getDisplayMetrics().density * 60;
            downY = -1;
            if (pulled && pullRefreshEnabled) {
                refresh();
            }
        }
        return super.onTouchEvent(e);
    }
}
