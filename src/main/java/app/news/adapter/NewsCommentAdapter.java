/*
 * Binds news comment lists through ten holder types in two groups, 11 to 15 and 21 to 25, each
 * group pairing the same list, child, detail and pop-up layouts. Every item takes the single
 * commentType set on the adapter, so one list shows one kind of row. Praise changes can be redrawn
 * without a full rebind by notifying with an integer payload, and the listeners and compact flag
 * are held here for callers to read.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MNewsCommentChildHolder;
import com.dravator.basic.core.holder.MNewsCommentDetailHolder;
import com.dravator.basic.core.holder.MNewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

public class NewsCommentAdapter<T> extends MultiTypeAdapter<T, XYBaseViewHolder> {

    /**
     * Listener for praise and reply on CommentBean rows; stored here and returned by
     * getCommentListener.
     */
    public CommentListener commentListener;
    /**
     * Same role for MNewsCommentResponse rows.
     */
    public MCommentListener mCommentListener;
    public boolean compact;
    /**
     * The one view type given to every item; it stays 0 until setCommentType is called.
     */
    public int commentType;

    public NewsCommentAdapter(Context mContext) {
        super(mContext);
        addItemType(11, R.layout.item_news_comment, NewsCommentHolder.class);
        addItemType(12, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
        addItemType(13, R.layout.item_news_comment, NewsCommentDetailHolder.class);
        addItemType(14, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
        addItemType(15, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);

        addItemType(21, R.layout.item_news_comment, MNewsCommentHolder.class);
        addItemType(22, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
        addItemType(23, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
        addItemType(24, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
        addItemType(25, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder xyBaseViewHolder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(xyBaseViewHolder, position);
        } else {
            // Only the first payload is read, and it must be an Integer; 1 refreshes a CommentBean
            // row's praise and 2 an MNewsCommentResponse row's, while any other value changes
            // nothing.
            int payload = (int) payloads.get(0);
            // Fetched once for both branches; the praised icon and the count text are tinted with
            // it.
            final int themeColor = AppThemeInstance.getInstance().getThemeColor();
            if (1 == payload) {
                TextView tv_comment_praise = xyBaseViewHolder.findViewById(R.id.tv_comment_praise);
                CommentBean commentBean = (CommentBean) getItem(position);
                tv_comment_praise.setText(NumberFormatUtils.formatCount(commentBean.getPraiseNum()));
                Drawable drawablePraise = null;
                // isPraise 0 means not praised: plain icon and the black comment text colour. Any
                // other value counts as praised.
                if (commentBean.getIsPraise() == 0) {
                    drawablePraise = ContextCompat.getDrawable(xyBaseViewHolder.getContext(), R.drawable.ic_news_praise_xs);
                    int textColor = xyBaseViewHolder.getActivity().getResources().getColor(R.color.black_comment);
                    tv_comment_praise.setTextColor(textColor);
                } else {
                    drawablePraise = ContextCompat.getDrawable(xyBaseViewHolder.getContext(), R.drawable.ic_news_praise_selected_xs);
                    if (drawablePraise != null) {
                        // SRC_ATOP keeps the icon's shape and paints it in the theme colour.
                        drawablePraise.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    tv_comment_praise.setTextColor(themeColor);
                }
                // The intrinsic-bounds variant sizes the icon itself, so no setBounds call is
                // needed; the icon sits to the left of the count.
                tv_comment_praise.setCompoundDrawablesWithIntrinsicBounds(drawablePraise, null, null, null);
            } else if (2 == payload) {
                TextView tv_comment_praise = xyBaseViewHolder.findViewById(R.id.tv_comment_praise);
                // Same refresh as payload 1, but the row's item must be an MNewsCommentResponse.
                MNewsCommentResponse commentBean = (MNewsCommentResponse) getItem(position);
                tv_comment_praise.setText(NumberFormatUtils.formatCount(commentBean.getPraiseNum()));
                Drawable drawablePraise = null;
                if (commentBean.getIsPraise() == 0) {
                    drawablePraise = ContextCompat.getDrawable(xyBaseViewHolder.getContext(), R.drawable.ic_news_praise_xs);
                    int textColor = xyBaseViewHolder.getActivity().getResources().getColor(R.color.black_comment);
                    tv_comment_praise.setTextColor(textColor);
                } else {
                    drawablePraise = ContextCompat.getDrawable(xyBaseViewHolder.getContext(), R.drawable.ic_news_praise_selected_xs);
                    if (drawablePraise != null) {
                        drawablePraise.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    tv_comment_praise.setTextColor(themeColor);
                }
                tv_comment_praise.setCompoundDrawablesWithIntrinsicBounds(drawablePraise, null, null, null);
            }
        }
    }

    @Override
    public String getItemKey(T data) {
        // Every item gets the same key, the commentType as text; for example with commentType 14
        // each key is "14".
        return String.valueOf(commentType);
    }

    @Override
    public int getItemViewType(T data) {
        return commentType;
    }

    public boolean isCompact() {
        return compact;
    }

    public NewsCommentPopHolder getPopHolder() {
        // getItemKey ignores its argument, so null is allowed and gives the same key as any item.
        return (NewsCommentPopHolder) getHolder(14,
                getItemKey(null));
    }

    /**
     * As getPopHolder, but for type 24 and its holder class.
     */
    public NewsMCommentPopHolder getMPopHolder() {
        return (NewsMCommentPopHolder) getHolder(24,
                getItemKey(null));
    }

    public CommentListener getCommentListener() {
        return commentListener;
    }

    public MCommentListener getMCommentListener() {
        return mCommentListener;
    }

    /**
     * Compact is on only when the page size is exactly 1; for example 1 gives true and 10 gives
     * false.
     */
    public void setCompact(int pageSize) {
        this.compact = pageSize == 1;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setMCommentListener(MCommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Praise and reply callbacks for CommentBean rows, each given the row position and its item.
     */
    public interface CommentListener {

        void onPraiseClick(int position, CommentBean item);

        void onReplyClick(int position, CommentBean item);
    }

    /**
     * The same two callbacks for MNewsCommentResponse rows.
     */
    public interface MCommentListener {
        void onPraiseClick(int position, MNewsCommentResponse item);

        void onReplyClick(int position, MNewsCommentResponse item);
    }
}
