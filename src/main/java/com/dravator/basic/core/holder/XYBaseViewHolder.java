package com.dravator.basic.core.holder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The view holder of the news lists: BRVAH's, with the lookups and setters the row binders use. */
public class XYBaseViewHolder extends BaseViewHolder {
    private int radius;

    public XYBaseViewHolder(@NonNull View view) {
        super(view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The activity the row is shown in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    /** The corner radius (dp) of the images setImgView loads. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Loads url into the image view id with options; with a radius, centre-cropped and its corners rounded. */
    public void setImgView(int id, String url, RequestOptions options) {
        RequestOptions rounded = radius > 0 ? options.transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))) : options;
        Glide.with(getContext()).load(url).apply(rounded).into(getImageView(id));
    }
}
