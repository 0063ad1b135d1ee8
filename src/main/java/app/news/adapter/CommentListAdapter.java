/*
 * Lists comments through four registered holder types, each with its own layout. Each CommentBean
 * is shown with type 1 and keyed by its id; every other item falls back to defaultType with no
 * key, so setDefaultType decides which of types 2, 3 or 400 those items use.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaCommentListHolder;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;

/**
 * @说明: 评论
 */
public class CommentListAdapter<T> extends MultiTypeAdapter<T, XYBaseViewHolder> {


    /**
     * Read only for items that are not CommentBean; it starts at 0, so it must be set to 2, 3 or
     * 400 before such items are bound.
     */
    public int defaultType;
    /**
     * Starts true and is read through isEnabled.
     */
    public boolean enabled = true;
    public boolean hasMore;

    public CommentClickListener commentClickListener;

    public CommentListAdapter(Context mContext) {
        super(mContext);
        addItemType(1, R.layout.news_item_comment, NewsCommentListHolder.class);
        addItemType(2, R.layout.shot_item_comment, ShotCommentListHolder.class);
        addItemType(3, R.layout.my_shoot_item_comment, MyShotCommentListHolder.class);
        addItemType(400, R.layout.news_item_comment, MediaCommentListHolder.class);
    }

    @Override
    public String getItemKey(T data) {
        if (data instanceof CommentBean) {
            return ((CommentBean) data).getId();
        }
        return null;
    }

    @Override
    public int getItemViewType(T data) {
        if (data instanceof CommentBean) {
            return 1;
        }
        return defaultType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }


    /**
     * Callback interface stored by setCommentClickListener; it takes two string ids, appId and
     * pid.
     */
    public interface CommentClickListener {

        void onCommentClick(String appId, String pid);

    }

}
