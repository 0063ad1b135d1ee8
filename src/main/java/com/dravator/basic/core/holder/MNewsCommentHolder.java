/*
 * Fills one news-comment row with the avatar, reply count, author name, region, time, praise state
 * and count, an owner-only "more" button, a nested list of replies, and the folded comment text.
 * Each bind builds a new child NewsCommentAdapter, wrapped in a CommentChildAdapter, for the
 * nested LRecyclerView. When the parent adapter has a comment listener, taps on the action, praise
 * and more views and on any child row all report this row's position to that listener. The comment
 * text is set in a posted runnable so that it is measured against the view's laid-out width.
 */
package com.dravator.basic.core.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.adapter.NewsCommentAdapter;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.DaoUtils;
import com.dravator.basic.dao.utils.SiteConfig;

import recycler.CommentChildAdapter;
import account.UserIdChecker;

public class MNewsCommentHolder extends BaseItemHolder<NewsCommentAdapter, XYBaseViewHolder, MNewsCommentResponse> {
    public MNewsCommentHolder(NewsCommentAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final MNewsCommentResponse dt, final int pos) {
        // The fallback avatar depends on the site flag, and the same drawable fills both fallback
        // slots of the image load.
        int errorRes = SiteConfig.isSiteFlagLowerQ() ? R.drawable.ic_default_head_dg : R.drawable.ic_circle_replace;
        ImageLoader.loadImage(3, holder.getContext(), holder.getImageView(R.id.iv_head), dt.getUserPortrait(), errorRes, errorRes);
        final int childNum = dt.getChildNum();
        // Zero replies gives an empty label rather than "0"; for example, a childNum of 5 shows
        // "5".
        holder.getTextView(R.id.iv_comment_action).setText(childNum == 0 ? "" : String.valueOf(childNum));
        // The reply-count label is shown only when the parent adapter is in compact mode.
        holder.getTextView(R.id.iv_comment_action).setVisibility(getAdapter().isCompact() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(dt.getUserName())) {
            holder.setVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setText(R.id.tv_user_name, dt.getUserName());
        } else {
            // INVISIBLE keeps the name's space in the layout, while a missing region below uses
            // GONE and gives up its space.
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        }
        String region = dt.getRegion();
        if (!TextUtils.isEmpty(region)) {
            holder.setVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, dt.getRegion()));
        } else {
            holder.setVisibility(R.id.tv_comment_ip, View.GONE);
        }
        // Site config chooses between the short and the full time format.
        holder.setText(R.id.tv_comment_date, SiteConfig.useShortTimeFormat() ? DaoUtils.formatShortTime(dt.getCreateTime()) : DaoUtils.formatTime(dt.getCreateTime(), false));
        TextView tv_comment_praise = holder.findViewById(R.id.tv_comment_praise);
        Drawable drawable;
        // An isPraise of 0 means not praised and uses the plain icon with black text; any other
        // value uses the selected icon, with the icon and text both tinted in the theme color.
        if (dt.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tv_comment_praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.black_comment));
        } else {
            int mColor = AppThemeInstance.getInstance().getThemeColor();
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            // ContextCompat.getDrawable can return null, so the tint is applied only to a real
            // drawable.
            if (drawable != null) {
                drawable.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP);
            }
            tv_comment_praise.setTextColor(mColor);
        }
        tv_comment_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_comment_praise.setText(NumberFormatUtils.formatCount(dt.getPraiseNum()));
        ImageView moreView = holder.getView(R.id.iv_more);
        // The more button appears only on comments whose author is the current user.
        moreView.setVisibility(UserIdChecker.isSelf(dt.getUserId()) ? View.VISIBLE : View.GONE);

        LRecyclerView childRecyclerView = holder.getView(R.id.rlv_child_comment);

        // The child adapters are created fresh on each bind, so a recycled row keeps no child list
        // from its previous item.
        NewsCommentAdapter childAdapter = new NewsCommentAdapter<>(holder.getContext());
        CommentChildAdapter mLRecyclerViewAdapter = new CommentChildAdapter(childAdapter);
        if (dt.getList() != null && !dt.getList().isEmpty()) {
            childRecyclerView.setVisibility(View.VISIBLE);
            // More than two replies: the third row becomes a "total replies" entry
            if (dt.getChildNum() > 2) {
                MNewsCommentResponse child = new MNewsCommentResponse();
                child.setContent(String.format(holder.getContext().getString(R.string.string_child_total), dt.getChildNum()));
                // The comment's own reply list is changed in place. With childNum 5 and two
                // replies, the first bind appends the summary as a third row, and later binds find
                // size 3 and replace that row instead of adding another.
                if (dt.getList().size() == 3) {
                    dt.getList().set(2, child);
                } else {
                    dt.getList().add(child);
                }
            }
            childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            childAdapter.setCommentType(22);
            childAdapter.setData(true, dt.getList());
            childRecyclerView.setAdapter(mLRecyclerViewAdapter);
            // The nested list is a fixed preview, with pull-to-refresh and load-more both off.
            childRecyclerView.setLoadMoreEnabled(false);
            childRecyclerView.setPullRefreshEnabled(false);
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }

        ShrinkTextView shrinkTextView = holder.getView(R.id.tv_comment_content);
        // Before layout getWidth() can be 0, so the width and text are applied after the view has
        // been laid out.
        shrinkTextView.post(() -> {
            shrinkTextView.setViewWidth(shrinkTextView.getWidth());
            shrinkTextView.setCloseText(dt.getContent());
        });

        // Click handlers are attached only when the parent adapter has a comment listener.
        if (getAdapter().getMCommentListener() != null) {
            holder.getTextView(R.id.iv_comment_action).setOnClickListener(v -> {
                getAdapter().getMCommentListener().itemViewClick(getAdapter(), v, pos);
            });
            tv_comment_praise.setOnClickListener(v -> {
                getAdapter().getMCommentListener().itemViewClick(getAdapter(), v, pos);
            });
            moreView.setOnClickListener(v -> {
                getAdapter().getMCommentListener().itemViewClick(getAdapter(), v, pos);
            });
            // Expanding a child only marks that item as expanded. A child tap reports the nested
            // list view and the parent position, so childPos is not passed on.
            childAdapter.setMCommentListener(new NewsCommentAdapter.MCommentListener() {
                @Override
                public void onExpand(int childPos, MNewsCommentResponse item) {
                    item.setHasExpand(true);
                }

                @Override
                public void onItemClick(int childPos, MNewsCommentResponse item) {
                    getAdapter().getMCommentListener().itemViewClick(getAdapter(), childRecyclerView, pos);
                }

            });
        }
    }
}
