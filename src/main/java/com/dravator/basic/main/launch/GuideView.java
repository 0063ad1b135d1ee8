/*
 * Reads the guide picture urls from the app template once, at construction, and pages through them
 * as cropped full-size pictures. The enter button is kept visible only on the last page; enter and
 * skip both call finish, which runs the callback given to setOnFinish at most once.
 */
package com.dravator.basic.main.launch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

/** The guide pages of a new version (the app template's guide pictures); skip, or enter on the last page, finishes. */
public class GuideView extends FrameLayout {
    private Runnable onFinish;

    public GuideView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_guide_view, this, true);
        List<String> images = AppThemeInstance.getInstance().getGuidePageImg();
        // A template without guide pictures gives zero pages instead of a null list, so getCount
        // and the enter checks still work.
        List<String> pages = images == null ? new ArrayList<>() : images;
        ViewPager pager = findViewById(R.id.vp_guide);
        TextView enter = findViewById(R.id.tv_guide_enter);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a fresh ImageView, added to the pager and returned as the page's
                // key, which is why isViewFromObject compares by identity and destroyItem removes
                // the key itself.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(pages.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 4 pages the button shows only at position 3; swiping back to position 2
                // hides it again.
                enter.setVisibility(position == pages.size() - 1 ? VISIBLE : GONE);
            }
        });
        // The starting page gets no onPageSelected call, so visibility is set here: with 0 or 1
        // page the button is visible at once, as there is no page to swipe to.
        enter.setVisibility(pages.size() <= 1 ? VISIBLE : GONE);
        enter.setOnClickListener(v -> finish());
        findViewById(R.id.tv_guide_skip).setOnClickListener(v -> finish());
    }

    public void setOnFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    private void finish() {
        if (onFinish != null) {
            // The callback is cleared before it runs, so a second tap on enter or skip does
            // nothing.
            Runnable run = onFinish;
            onFinish = null;
            run.run();
        }
    }
}
