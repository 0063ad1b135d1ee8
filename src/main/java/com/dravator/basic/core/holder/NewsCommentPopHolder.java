/*
 * Binds one top-level comment in a comment popup: avatar, name, region, time, praise count and
 * icon, body text, and a nested list of replies. On each bind the replies go into a new
 * NewsCommentAdapter wrapped in CommentChildAdapter. When childNum exceeds the delivered replies,
 * a fold row holding the expand-more label is appended to the bean's own list. User actions reach
 * the CommentActionListener given to setItemActionListener, and reply taps and body taps fire only
 * when the owning adapter reports isCompact. If the adapter has an item click listener, it takes
 * over the praise button.
 */
package com.dravator.basic.core.holder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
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
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DaoUtils;
import com.dravator.basic.dao.utils.SiteConfig;

import comment.CommentChildAdapter;

import account.UserIdChecker;

import report.ReportManager;

public class NewsCommentPopHolder extends BaseItemHolder<NewsCommentAdapter, XYBaseViewHolder, CommentBean> {

    /**
     * Read when a click happens, not at bind time, so setting it after binding still reaches rows
     * already shown. While it is null, actions are dropped.
     */
    private CommentActionListener mItemActionListener;

    /**
     * Positions passed here are the outer list position. In onCommentOperate, isParent is true for
     * the top-level comment and false for a reply.
     */
    public interface CommentActionListener {
        void onContentClick(int pos, CommentBean bean);

        void onResend(int pos, String commentId);

        void onPraiseClick(int pos, CommentBean bean);

        void onCommentOperate(CommentBean bean, boolean isParent);

        void onChildReplyClick(int parentPos, int childPos, CommentBean bean);
    }

    public NewsCommentPopHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(CommentActionListener mItemActionListener) {
        this.mItemActionListener = mItemActionListener;
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final CommentBean commentBean, final int pos) {

        // Every bind call records the bean, so rebinding the same row records it again.
        ReportManager.getInstance().record(commentBean);

        // Sites with flag Q use a different default head drawable, and the same drawable fills
        // both trailing image arguments.
        ImageLoader.load(3, holder.getContext(), holder.getImageView(R.id.iv_head), commentBean.getHeadImg(), SiteConfig.isSiteFlagLowerQ() ? R.drawable.ic_default_head_dg : R.drawable.ic_circle_replace, SiteConfig.isSiteFlagLowerQ() ? R.drawable.ic_default_head_dg : R.drawable.ic_circle_replace);

        if (TextUtils.isEmpty(commentBean.getUsername())) {
            // INVISIBLE keeps the name's space in the layout. The region below uses GONE, which
            // collapses.
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setText(R.id.tv_user_name, commentBean.getUsername());
        }

        String region = commentBean.getRegion();
        if (TextUtils.isEmpty(region)) {
            holder.setVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_comment_ip, View.VISIBLE);
            // The region is inserted as the argument of the from_format string resource.
            holder.setText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        // 评论时间
        holder.setText(R.id.tv_comment_date, SiteConfig.isSiteFlagLowerL() ? DaoUtils.formatRelativeTime(commentBean.getCreateTime()) : DaoUtils.formatTime(commentBean.getCreateTime(), false));

        TextView tvPraise = holder.findViewById(R.id.tv_comment_praise);
        tvPraise.setText(NumberFormatUtils.format(commentBean.getPraiseNum()));
        Drawable drawable;

        // An isPraise of 0 means not praised, and any other value is treated as praised.
        if (commentBean.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            // 初始化点赞后需要显示的资源
            int color = AppThemeInstance.getInstance().getThemeColor();
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (drawable != null) {
                // The selected icon is tinted with the theme colour using SRC_ATOP so icon and
                // count share one colour. The null check covers a drawable that fails to load.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraise.setTextColor(color);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // This listener is replaced at the end of bindData when the adapter has an item click
        // listener.
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(pos, commentBean);
            }
        });

        LRecyclerView rlvChildCommentList = holder.getView(R.id.rlv_child_comment);
        // The child adapter pair is rebuilt on every bind, so child state survives only where it
        // is stored on the beans, such as hasExpand.
        NewsCommentAdapter<CommentBean> commentAdapter = new NewsCommentAdapter<>(holder.getContext());
        CommentChildAdapter commentChildAdapter = new CommentChildAdapter(commentAdapter);
        if (commentBean.getList() != null && !commentBean.getList().isEmpty()) {
            rlvChildCommentList.setVisibility(View.VISIBLE);
            String expandMore = holder.getContext().getString(R.string.string_expand_more);
            // A bind that already appended the fold row finds it last and adds no second one.
            if (commentBean.getChildNum() > commentBean.getList().size() && !expandMore.equals(commentBean.getList().get(commentBean.getList().size() - 1).getTxt())) {
                // The fold row has only txt set and no id. The child holder draws it as a span,
                // and the child-click listener below reacts to it.
                CommentBean foldCommentBean = new CommentBean();
                foldCommentBean.setTxt(expandMore);
                commentBean.getList().add(foldCommentBean);
            }
            rlvChildCommentList.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            commentAdapter.setCommentType(15);
            // This is the same list the fold row was just appended to, so the fold row shows as
            // the last item.
            commentAdapter.setData(true, commentBean.getList());
            commentAdapter.setCommentListener(new NewsCommentAdapter.CommentListener() {
                @Override
                public void onItemClick(int childPos, CommentBean childCommentBean) {
                    // Tapping a reply starts a reply only in compact mode.
                    if (mItemActionListener != null && getAdapter().isCompact()) {
                        mItemActionListener.onChildReplyClick(pos, childPos, childCommentBean);
                    }
                }

                @Override
                public void onToggleExpand(int childPos, CommentBean childCommentBean) {
                    // Sets the flag on the bean itself, so the expanded state outlives the adapter
                    // that is rebuilt on every bind.
                    childCommentBean.setHasExpand(true);
                }
            });
            commentAdapter.setOnChildClickListener((childPos, baseAdapter, childView) -> {
                CommentBean childCommentBean = commentAdapter.getData().get(childPos);
                // Only children without an id react to child-view clicks. They report the parent's
                // position and the parent comment's id, not the child's.
                if (TextUtils.isEmpty(childCommentBean.getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onResend(pos, commentBean.getId());
                    }
                }
            });
            commentAdapter.setOnChildLongClickListener((childPos, baseAdapter) -> {
                CommentBean childCommentBean = commentAdapter.getData().get(childPos);
                if (mItemActionListener != null) {
                    // The long-press menu is offered only for the current user's own replies, and
                    // false marks the comment as a reply.
                    if (UserIdChecker.isCurrentUser(childCommentBean.getUserId())) {
                        mItemActionListener.onCommentOperate(childCommentBean, false);
                    }
                }
            });
            rlvChildCommentList.setAdapter(commentChildAdapter);
            // Pull-to-refresh and load-more are turned off, so the nested list shows only what the
            // bean holds.
            rlvChildCommentList.setPullRefreshEnabled(false);
            rlvChildCommentList.setLoadMoreEnabled(false);
        } else {
            rlvChildCommentList.setVisibility(View.GONE);
        }

        String content = TextUtils.isEmpty(commentBean.getTxt()) ? commentBean.getContent() : commentBean.getTxt();
        ShrinkTextView tvContent = holder.getView(R.id.tv_comment_content);
        // Posted so that the view's width is measured before the text is wrapped.
        tvContent.post(() -> {
            tvContent.setTextWidth(tvContent.getWidth());
            tvContent.setCloseText(content);
            if (tvContent.getLineCount() >= 3) {
                // Views are reused, so each branch clears the other's handler. Long texts drop the
                // click listener, and short texts drop the content listener.
                tvContent.setOnClickListener(null);
                tvContent.setContentListener(new ShrinkTextView.ContentListener() {
                    // Expanding the parent body notifies no one and stores nothing on the bean,
                    // unlike a reply's expansion.
                    @Override
                    public void onExpand() {

                    }

                    @Override
                    public void onShrink() {
                        if (mItemActionListener != null && getAdapter().isCompact()) {
                            mItemActionListener.onContentClick(pos, commentBean);
                        }
                    }
                });
            } else {
                tvContent.setContentListener(null);
                tvContent.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isCompact()) {
                        mItemActionListener.onContentClick(pos, commentBean);
                    }
                });

            }
            // Returns true only after handling a long press on the user's own comment. Otherwise
            // it returns false so the event is not consumed.
            tvContent.setOnLongClickListener(v -> {
                if (mItemActionListener != null) {
                    if (UserIdChecker.isCurrentUser(commentBean.getUserId())) {
                        mItemActionListener.onCommentOperate(commentBean, true);
                        return true;
                    }
                }
                return false;
            });
        });
        // Overrides the praise listener set above. With an adapter item click listener,
        // onPraiseClick is not called from this row, and the adapter receives the praise view and
        // position instead.
        if (getAdapter().getItemClickListener() != null) {
            tvPraise.setOnClickListener(v -> getAdapter().getItemClickListener().itemViewClick(getAdapter(), v, pos));
        }
    }

}
