/*
 * Binds one reply row inside a comment's nested reply list. It builds a name prefix, either
 * "name：" or "name, reply string, target：", and passes the prefix plus the body and a formatted
 * time to ShrinkTimerTextView. After layout, it picks expanded or collapsed text from the bean's
 * hasExpand flag. Rows of three or more lines report expand and shrink events to the adapter's
 * comment listener, and shorter rows report a tap as an item click. A row without an id is drawn
 * as a styled span instead of the prefixed text.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.news.adapter.NewsCommentAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.utils.DaoUtils;
import com.dravator.basic.dao.utils.SiteConfig;

public class NewsCommentPopChildHolder extends BaseItemHolder<NewsCommentAdapter, XYBaseViewHolder, CommentBean> {

    public NewsCommentPopChildHolder(NewsCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder xyBaseViewHolder, CommentBean commentBean, int i) {
        NewsCommentAdapter adapter = getAdapter();
        ShrinkTimerTextView tvContent = xyBaseViewHolder.getView(R.id.tv_comment_child_content);
         // Prefers txt and falls back to content when txt is empty. The fold row that
         // NewsCommentPopHolder appends carries its label in txt this way.
         String content = TextUtils.isEmpty(commentBean.getTxt()) ? commentBean.getContent() : commentBean.getTxt();
         // Sites with flag L show a relative time, and all others use formatTime with false.
         String time = SiteConfig.isSiteFlagLowerL() ? DaoUtils.formatRelativeTime(commentBean.getCreateTime()) : DaoUtils.formatTime(commentBean.getCreateTime(), false);
         String title;
        // A reply aimed at the first-level comment itself (reply id equals first comment id) needs
        // no target name, so only the author is shown.
        if (TextUtils.equals(commentBean.getFirstCommentId(), commentBean.getReplyId())) {
            title = String.format("%s%s", commentBean.getUsername(), "：");
        } else {
            if (TextUtils.isEmpty(commentBean.getReplyUsername())) {
                title = String.format("%s%s", commentBean.getUsername(), "：");
            } else {
                // For author A replying to B, the title is A, a tab, the reply string resource, a
                // tab, B, then the full-width colon.
                title = String.format("%s%s%s%s", commentBean.getUsername(), "\t" + xyBaseViewHolder.getContext().getString(R.string.string_comment_reply) + "\t", commentBean.getReplyUsername(), "：");
            }
        }
        // Only rows with an id get the timed, foldable text. Rows without an id, such as the
        // appended fold row, take the span branch.
        if (!TextUtils.isEmpty(commentBean.getId())) {
            // Tells the view how many leading characters are the name prefix. It must equal the
            // length of the same title that is later prepended to content.
            tvContent.setHeadContentLength(title.length());
            tvContent.setTime(time);
            // Posting defers the work until after layout, so getWidth returns the measured width
            // used for line wrapping instead of 0.
            tvContent.post(() -> {
                tvContent.setTextWidth(tvContent.getWidth());
                if (commentBean.isHasExpand()) {
                    tvContent.setExpandText(title + content);
                } else {
                    tvContent.setCloseText(title + content);
                }
                // The line count is read after the text is set, so it depends on the width passed
                // above.
                if (tvContent.getLineCount() >= 3) {
                    tvContent.setContentListener(new ShrinkTimerTextView.ContentListener() {
                        @Override
                        public void onExpand() {
                            if (adapter.getCommentListener() != null) {
                                // Reported as a toggle so the parent can set hasExpand on the
                                // bean, and later binds of this row then call setExpandText.
                                adapter.getCommentListener().onToggleExpand(i, commentBean);
                            }
                        }

                        @Override
                        public void onShrink() {
                            if (adapter.getCommentListener() != null) {
                                // A shrink is forwarded as an item click, the same as a tap on a
                                // short row.
                                adapter.getCommentListener().onItemClick(i, commentBean);
                            }
                        }
                    });
                } else {
                    tvContent.setOnClickListener(v -> {
                        if (adapter.getCommentListener() != null) {
                            adapter.getCommentListener().onItemClick(i, commentBean);
                        }
                    });
                }
            });
        } else {
            // From index 6 to the end, the text is shrunk to 70% and greyed. The content must be
            // at least six characters long, or setSpan throws.
            SpannableString hotSSB = new SpannableString(content);
            hotSSB.setSpan(new RelativeSizeSpan(0.7f), 6, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            hotSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(hotSSB);
        }
    }
}
