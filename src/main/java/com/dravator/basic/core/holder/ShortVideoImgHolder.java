/*
 * Binds a short-video thumbnail: the title, a play count from the adapter's per-item properties,
 * and the square cover loaded with a 1:1 placeholder. The two-column style reuses this binding
 * unchanged.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.ShortVideoAdapter;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** A short-video thumbnail: cover, title and the play count the adapter keeps for the item (once it has one). */
public class ShortVideoImgHolder extends BaseItemHolder<ShortVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setText(R.id.tv_short_video_title, item.getTitle());
        // getProperties is dereferenced directly, so it must return non-null for every bound item.
        // The count is shown only above zero; otherwise the label is empty.
        int plays = getAdapter().getProperties(item).getReadCount();
        holder.setText(R.id.tv_short_video_count, plays > 0 ? String.valueOf(plays) : "");
        ImageLoader.loadImage(0, holder.getContext(), holder.getImageView(R.id.iv_short_video_cover), item.getMCoverImg_s(),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
