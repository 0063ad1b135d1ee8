/*
 * Loads pictures into an ImageView through a Glide request started from Glide.with(context),
 * either plain, with placeholder and error drawables, or also cropped and rounded.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads pictures into image views with Glide (type: the kind of picture, all drawn alike here). */
public class ImageLoader {

    public static void load(int type, Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * The placeholder shows while the request runs, and the error drawable shows if the load
     * fails.
     */
    public static void loadImage(int type, Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** With corners of radius dp. */
    public static void loadRoundedImage(int type, Context context, ImageView view, String url, float radius, Object options, int placeholder, int error) {
        // The dp radius becomes px through the display density: 4 dp at density 2.75 gives 11 px.
        // Math.max keeps it at least 1, so 0 dp still gives 1 px. CenterCrop runs first, so the
        // corners are cut from the cropped picture.
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density))))
                .into(view);
    }
}
