package com.dravator.basic.news.activity;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

/**
 * Shows one picture full screen: of the pictures in "picString" (comma separated URLs or file paths), the one at
 * "photo_index". A tap closes it.
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initData() {
        String[] pictures = String.valueOf(getIntent().getStringExtra("picString")).split(",");
        int index = getIntent().getIntExtra("photo_index", 0);
        ImageView photo = findViewById(R.id.iv_photo);
        ImageLoader.load(0, this, photo, pictures[Math.min(Math.max(index, 0), pictures.length - 1)]);
        photo.setOnClickListener(v -> finish());
    }
}
