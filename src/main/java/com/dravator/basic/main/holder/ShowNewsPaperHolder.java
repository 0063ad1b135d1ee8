/*
 * Binds one newspaper period to a cell, showing its cover image and its name.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;

import adapters.NewsPaperAdapter;

import helpers.NewsPaperImageUtils;

public class ShowNewsPaperHolder extends BaseItemHolder<NewsPaperAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(NewsPaperAdapter itemListener) {
        super(itemListener);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LastPeriodBean item, int position) {
        // Runs on the same image view before ImageLoader loads the period cover into it. The same
        // default 4:3 drawable is passed in both drawable slots.
        NewsPaperImageUtils.getInstance().load(holder.getContext(), holder.getImageView(R.id.iv_read_pic));
        ImageLoader.loadImage(5, holder.getContext(), holder.getImageView(R.id.iv_read_pic), item.getPeriodImg()
                , R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        holder.setText(R.id.tv_name, item.getName());
    }


}
