/*
 * Wraps a CarouselView3 that fills this frame and feeds it pages built from a list. Each
 * NewsItemBean page gets its carousel image and a title bar tinted with the given colour. Page
 * clicks go to whichever listener is set at click time. Auto-scroll is started by bindData,
 * resumePlay and handlePageSelected, and stopped by pausePlay.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

import pager.CarouselAdapter;
import pager.CarouselViewHolder;

/**
 * The banner of a channel: its news as pages (picture and title), turning by themselves while playing; a tap on a
 * page goes to the click listener.
 */
public class CommonCarouselView<T> extends FrameLayout {
    private final CarouselView3 carousel;
    private OnItemClickListener<T> onItemClickListener;

    public CommonCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner carousel is created with no attributes, so this view's XML attributes are not
        // passed down to it.
        carousel = new CarouselView3(context, null);
        addView(carousel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows items (style: the theme's carousel type; color: the theme colour of the title bar). */
    public void bindData(Context context, List<T> items, int style, int color) {
        // A new adapter is built on every bindData call, replacing the previous pages.
        CarouselAdapter<T> adapter = new CarouselAdapter<T>(R.layout.news_item_carousel, items) {
            @Override
            public void bindItem(CarouselViewHolder holder, T item) {
                // Items that are not a NewsItemBean get no image or title set.
                if (item instanceof NewsItemBean) {
                    NewsItemBean news = (NewsItemBean) item;
                    ImageView image = holder.itemView.findViewById(R.id.iv_img);
                    ImageLoader.loadImage(1, context, image, news.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                    TextView title = holder.itemView.findViewById(R.id.tv_title);
                    title.setText(news.getTitle());
                    // The alpha becomes the colour's own alpha ANDed with 0xB0, and RGB is kept.
                    // For example, 0xFF3366CC becomes 0xB03366CC, while an alpha of 0x80 stays
                    // 0x80.
                    title.setBackgroundColor(color & 0xB0FFFFFF);
                }
            }
        };
        // The field is read at click time rather than captured, so a listener set after bindData
        // still receives clicks. With no listener set, clicks are ignored.
        adapter.setOnItemClickListener((item, index) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, index);
            }
        });
        carousel.setPages(adapter);
        // Looping is on only for two or more items, so a single page does not wrap. items must be
        // non-null.
        carousel.setInfinite(items.size() > 1);
        carousel.startAutoScroll();
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        // Callbacks register on the inner ViewPager2 and are not unregistered here, so each call
        // adds another one.
        carousel.getViewPager().registerOnPageChangeCallback(callback);
    }

    /** A page was selected: the next turn is a full interval away. */
    public void handlePageSelected() {
        carousel.startAutoScroll();
    }

    public void pausePlay() {
        carousel.stopAutoScroll();
    }

    public void resumePlay() {
        carousel.startAutoScroll();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }
}
