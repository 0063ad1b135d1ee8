/*
 * Shows a list of items as swipeable pages in a ViewPager2, with a white "page/pages" label in the
 * bottom end corner. setPages wraps the given CarouselHolder in an adapter that inflates the
 * holder's layout and binds each page through it. Page taps go to whichever OnItemClickListener is
 * set when the tap happens, so the listener may be set before or after setPages. setPages writes
 * the label as "1/n", and every page change rewrites it. A positive scale makes the view's height
 * follow its measured width.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import io.CarouselHolder;

import java.util.List;

import pager.CarouselAdapter;
import pager.CarouselViewHolder;

/**
 * A carousel of pages (a ViewPager2) drawn by a CarouselHolder, with a "page/pages" indicator. Given a scale, its
 * height is its width times the scale.
 */
public class CarouselView2<T> extends FrameLayout {
    private final ViewPager2 pager;
    private final TextView indicator;
    private float scale;
    private OnItemClickListener<T> onItemClickListener;

    public CarouselView2(Context context) {
        this(context, null);
    }

    public CarouselView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(0xFFFFFFFF);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position counts from zero, so the third of five pages reads "3/5".
                indicator.setText((position + 1) + "/" + pager.getAdapter().getItemCount());
            }
        });
    }

    public void setPages(CarouselHolder<T> holder, List<T> items) {
        CarouselAdapter<T> adapter = new CarouselAdapter<T>(holder.getLayoutId(), items) {
            @Override
            public void bindItem(CarouselViewHolder page, T item) {
                holder.bindView(page.itemView, item);
            }
        };
        // The field is read when the tap happens rather than captured here, so a later
        // setOnItemClickListener still takes effect.
        adapter.setOnItemClickListener((item, index) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, index);
            }
        });
        pager.setAdapter(adapter);
        // Starts the label at the first page; an empty list gives "1/0".
        indicator.setText("1/" + items.size());
    }

    public void setScale(float scale) {
        this.scale = scale;
        // A new scale changes the measured height, so a new layout pass is requested.
        requestLayout();
    }

    public void setIndicatorsVisibility(int visibility) {
        indicator.setVisibility(visibility);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A scale of zero or less, the default, leaves the parent's height spec as it is. For
        // example, a width of 1080 with a scale of 0.5625 gives an exact height of 607, because
        // 607.5 is truncated.
        if (scale > 0) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * scale);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
