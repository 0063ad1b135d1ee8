/*
 * Binds one news comment row in a comment popup: avatar, name, region, date, praise count and
 * state, a nested list of child replies, and collapsible content text. User actions go to an
 * optional CommentActionListener set through setItemActionListener. Each callback checks that
 * listener for null, so taps do nothing while it is unset, and several also require the owning
 * adapter's isCompact() to be true. bindData first runs the item through CommentProcessor, builds
 * a new child adapter on every bind, and uses post() to delay the content setup until the text
 * view has been laid out.
 */
package com.dravator.basic.core.holder;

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
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.DaoUtils;
import com.dravator.basic.dao.utils.SiteConfig;

import processor.CommentProcessor;

import recycler.CommentChildAdapter;

import user.UserIdChecker;

public class NewsMCommentPopHolder extends BaseItemHolder<NewsCommentAdapter, XYBaseViewHolder, MNewsCommentResponse> {
    /**
     * Receiver for all row actions; it may be null, in which case each handler below ignores the
     * tap.
     */
    private CommentActionListener mItemActionListener;

    public void setItemActionListener(CommentActionListener listener) {
        mItemActionListener = listener;
    }

    public NewsMCommentPopHolder(NewsCommentAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final MNewsCommentResponse responseItem, final int position) {
        // Runs before any field is read, so every value bound below comes from the processed item.
        CommentProcessor.getInstance().process(responseItem);
        // The same drawable serves as both the placeholder and the error image for the avatar.
        int defaultHead = SiteConfig.isSiteFlagLowerQ() ? R.drawable.ic_default_head_dg : R.drawable.ic_circle_replace;
        ImageLoader.loadImage(3, holder.getContext(), holder.getImageView(R.id.iv_head), responseItem.getUserPortrait(), defaultHead, defaultHead);

        // INVISIBLE keeps the name's space in the layout, while the region line below is removed
        // entirely with GONE when empty.
        if (TextUtils.isEmpty(responseItem.getUserName())) {
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_user_name, View.VISIBLE);
            holder.setText(R.id.tv_user_name, responseItem.getUserName());
        }
        String ipAddress = responseItem.getRegion();
        if (TextUtils.isEmpty(ipAddress)) {
            holder.setVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_comment_ip, View.VISIBLE);
            // The region is passed as the argument of the from_format string resource.
            holder.setText(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, ipAddress));
        }
        // Relative time is shown on sites where isSiteFlagLowerL() holds, otherwise a formatted
        // date.
        holder.setText(R.id.tv_comment_date, SiteConfig.isSiteFlagLowerL() ? DaoUtils.formatRelativeTime(responseItem.getCreateTime()) : DaoUtils.formatDate(responseItem.getCreateTime(), false));

        TextView tvPraise = holder.findViewById(R.id.tv_comment_praise);
        tvPraise.setText(NumberFormatUtils.formatNumber(responseItem.getPraiseNum()));
        Drawable dr;
        // A praise flag of 0 shows the plain icon with the secondary text colour; any other value
        // shows the selected icon in theme red.
        if (responseItem.getIsPraise() == 0) {
            dr = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.theme_second_text_color));
        } else {
            dr = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small_selected);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_theme_red));
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
        tvPraise.setCompoundDrawablePadding(4);
        // This listener is replaced near the end of bindData whenever the adapter has an item
        // click listener.
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, responseItem);
            }
        });

        LRecyclerView childComments = holder.getView(R.id.rlv_child_comment);

        // A new child adapter is built on every bind, so listeners from an earlier bind of this
        // recycled view go away with the old adapter.
        NewsCommentAdapter adapter = new NewsCommentAdapter<>(holder.getContext());
        CommentChildAdapter mLRecyclerViewAdapter = new CommentChildAdapter(adapter);

        if (responseItem.getList() == null || responseItem.getList().isEmpty()) {
            childComments.setVisibility(View.GONE);
        } else {
            childComments.setVisibility(View.VISIBLE);
            // An item without content id acts as the "expand more" entry
            if (responseItem.getChildNum() > 2 && responseItem.getList().size() == 2) {
                MNewsCommentResponse more = new MNewsCommentResponse();
                more.setContent(holder.getContext().getString(R.string.string_expand_more));
                responseItem.getList().add(more);
            }
            childComments.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setCommentType(25);
            adapter.setData(true, responseItem.getList());
            adapter.setMCommentListener(new NewsCommentAdapter.MCommentListener() {
                @Override
                public void onExpand(int parentPosition, MNewsCommentResponse targetBean) {
                    // Only marks the child as expanded; nothing is sent to the action listener.
                    targetBean.setHasExpand(true);
                }

                @Override
                public void onChildClick(int childPosition, MNewsCommentResponse targetResponse) {
                    if (mItemActionListener != null && getAdapter().isCompact()) {
                        mItemActionListener.onChildItemClick(position, childPosition, targetResponse);
                    }
                }
            });

            adapter.setOnChildClickListener((childPosition, item, view) -> {
                // The child is looked up by position in this bind's child adapter.
                MNewsCommentResponse child = (MNewsCommentResponse) adapter.getData().get(childPosition);
                String cid = child.getId();
                // An empty id marks the synthetic expand entry, and tapping it reports the parent
                // comment's id. Taps on real children do nothing in this listener.
                if (TextUtils.isEmpty(cid)) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onExpandMoreClick(position, responseItem.getId());
                    }
                }
            });
            adapter.setOnChildLongClickListener((childPosition, item) -> {
                MNewsCommentResponse child = (MNewsCommentResponse) adapter.getData().get(childPosition);
                // Deletion is offered only for children whose user id belongs to the current user.
                if (mItemActionListener != null && UserIdChecker.isCurrentUser(child.getUserId())) {
                    mItemActionListener.onDeleteComment(child);
                }
            });

            childComments.setAdapter(mLRecyclerViewAdapter);
            // The nested list neither pulls to refresh nor loads more; it shows only the items set
            // above.
            childComments.setPullRefreshEnabled(false);
            childComments.setLoadMoreEnabled(false);
        }


        ShrinkTextView textView = holder.getView(R.id.tv_comment_content);

        String closeText = responseItem.getContent();
        // Delayed until after layout, because setLayoutWidth needs the view's real width, which is
        // 0 before the first layout pass.
        textView.post(() -> {
            textView.setLayoutWidth(textView.getWidth());
            textView.setCloseText(closeText);

            // Text of three or more lines uses the ShrinkTextView expand callback instead of a
            // plain click listener. Each branch clears the other handler, so a recycled view keeps
            // only one.
            if (textView.getLineCount() >= 3) {
                textView.setOnClickListener(null);
                textView.setContentListener(new ShrinkTextView.ContentListener() {
                    @Override
                    public void onShrink() {

                    }

                    @Override
                    public void onExpand() {
                        if (mItemActionListener != null && getAdapter().isCompact()) {
                            mItemActionListener.onContentClick(position, responseItem);
                        }
                    }
                });
            } else {
                textView.setContentListener(null);
                textView.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isCompact()) {
                        mItemActionListener.onContentClick(position, responseItem);

                    }
                });
            }
            textView.setOnLongClickListener(v -> {
                // Returns true only when a delete was dispatched, so other long presses are not
                // consumed.
                if (mItemActionListener != null && UserIdChecker.isCurrentUser(responseItem.getUserId())) {
                    mItemActionListener.onDeleteComment(responseItem);
                    return true;
                }
                return false;
            });
        });


        // This replaces the praise listener set earlier, so praise taps go to the adapter's item
        // click listener instead of onPraiseClick.
        if (getAdapter().getItemClickListener() != null) {
            tvPraise.setOnClickListener(v -> getAdapter().getItemClickListener().itemViewClick(getAdapter(), v, position));
        }


    }

    /**
     * Callbacks receive the row's adapter position. onExpandMoreClick gets the parent comment id
     * instead of the item, and onChildItemClick gets both the row and the child position.
     */
    public interface CommentActionListener {
        void onContentClick(int position, MNewsCommentResponse responseItem);

        void onExpandMoreClick(int position, String messageId);

        void onDeleteComment(MNewsCommentResponse mNewsCommentResponse);

        void onPraiseClick(int position, MNewsCommentResponse responseItem);

        void onChildItemClick(int position, int childPosition, MNewsCommentResponse childItem);
    }
}
