/*
 * Fills one media-comment row with the avatar, user name, full-format time and folded content,
 * shows the link label only while the adapter's hasMore flag is set, and wires the reply button to
 * report the row position to the adapter's comment listener when one is set.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.ImageView;

import app.news.adapter.CommentListAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentResult;
import com.dravator.basic.dao.utils.DaoUtils;

public class MediaCommentListHolder extends BaseItemHolder<CommentListAdapter, XYBaseViewHolder, MediaCommentResult> {

    /**
     * Holds the logo view of the row bound most recently; each bind overwrites it.
     */
    ImageView iv;

    public MediaCommentListHolder(CommentListAdapter mAdapter) {
        super(mAdapter);
    }

    @TargetApi(24)
    @Override
    public void bindData(XYBaseViewHolder holder, MediaCommentResult dt, int pos) {
        iv = holder.getImageView(R.id.iv_logo);

        // The same circular drawable covers both fallback slots when the portrait can't be loaded.
        ImageLoader.loadImage(3, holder.getContext(), iv, dt.getUserPortrait(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setText(R.id.tv_user, dt.getUserName());
        holder.setText(R.id.tv_date, DaoUtils.formatTime(dt.getCreateTime(), true));

        FolderTextView textView = holder.itemView.findViewById(R.id.tv_end_content);
        textView.setText(dt.getContent());

        holder.setVisibility(R.id.tv_link, getAdapter().hasMore ? View.VISIBLE : View.GONE);
        // Without a listener, the reply view gets no click handler from this bind.
        if (getAdapter().getMCommentListener() != null) {
            holder.getView(R.id.tv_reply)
                    .setOnClickListener(v -> getAdapter().getMCommentListener().itemViewClick(getAdapter(), v, pos));
        }
    }
}
