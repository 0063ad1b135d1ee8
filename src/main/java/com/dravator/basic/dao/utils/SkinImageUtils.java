package com.dravator.basic.dao.utils;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dravator.basic.common.utils.LogUtils;

import java.io.InputStream;

/** Images of the app's skin, shipped as assets by file name. */
public class SkinImageUtils {
    /** Shows the skin image; a missing one leaves the view as it is. */
    public static void loadSkinImage(ImageView imageView, String assetName) {
        try (InputStream in = imageView.getContext().getAssets().open(assetName)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            LogUtils.logError("loadSkinImage " + assetName, e);
        }
    }
}
