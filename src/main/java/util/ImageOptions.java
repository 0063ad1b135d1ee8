package util;

import android.text.TextUtils;

import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.core.R;

/** Glide options of a list image: centre-cropped, with the placeholder of its aspect ratio ("1:1" square, else 16:9). */
public class ImageOptions {
    private static final ImageOptions INSTANCE = new ImageOptions();

    public static ImageOptions getInstance() {
        return INSTANCE;
    }

    public RequestOptions getOptions(String ratio) {
        int placeholder = TextUtils.equals(ratio, "1:1") ? R.drawable.vc_default_image_1_1 : R.drawable.vc_default_image_16_9;
        return new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder);
    }
}
