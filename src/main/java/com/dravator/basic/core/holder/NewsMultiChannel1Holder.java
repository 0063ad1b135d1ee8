/*
 * Binds a multi-channel carousel card: a horizontal tab strip (rvIndicator) above a ViewPager2 of
 * pages, both fed the same PhotoCarouselCardBean list. The tab layout manager, the decoration and
 * both adapters are created on the first bind of a view and reused later, so later binds only swap
 * data. Swiping is disabled, so pages change through tab taps, and each page change updates the
 * tab selection and resizes the pager to that page's height. A null or empty card list hides both
 * views.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.news.adapter.BaseAdapter;
import app.news.adapter.PhotoCarouselAdapter;
import app.news.adapter.PhotoPagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppInstallChecker;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.SiteConfig;

import navigation.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

/**
 * 多频道综合列表-轮播
 */
public class NewsMultiChannel1Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel1Holder(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean data) {
        super.bindMultiChannel(holder, data);
        // Only gray-background sites get the color_fa background; no other branch sets the item
        // background.
        if (SiteConfig.isGrayBackgroundSite()) {
            holder.itemView.setBackgroundResource(R.color.color_fa);
        }
        StyleCardBean styleCardBean = data.getStyleCardBean();
        List<PhotoCarouselCardBean> carouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        // A null list is treated as empty, which hides both carousel views below.
        if (carouselCardBeans == null) {
            carouselCardBeans = new ArrayList<>();
        }
        ViewPager2 viewPager2 = (ViewPager2) holder.getView(R.id.viewPager2);
        RecyclerView rvIndicator = (RecyclerView) holder.getView(R.id.rvIndicator);
        if (carouselCardBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            rvIndicator.setVisibility(View.GONE);
        } else {
            rvIndicator.setVisibility(View.VISIBLE);
            // isBZ comes from the base holder; when it is false the strip gets 10 dp of padding
            // above and below.
            if (isBZ) {
                rvIndicator.setPadding(0, 0, 0, 0);
            } else {
                rvIndicator.setPadding(0, (int) AppInstallChecker.dpToPx(10.0F), 0, (int) AppInstallChecker.dpToPx(10.0F));

            }
            viewPager2.setVisibility(View.VISIBLE);
            Context context = holder.getContext();
            // Both guards stop a recycled view from getting a second layout manager or a duplicate
            // spacing decoration.
            if (rvIndicator.getLayoutManager() == null) {
                rvIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            if (rvIndicator.getItemDecorationCount() == 0) {
                rvIndicator.addItemDecoration(new SpaceItemDecoration(context));
            }

            RecyclerView.Adapter<?> indicatorAdapter = rvIndicator.getAdapter();
            PhotoCarouselAdapter photoCarouselAdapter;
            // The tab adapter and its click listener are made once per view. The listener captures
            // this view's pager and context, which stay the same across rebinds.
            if (indicatorAdapter == null) {
                photoCarouselAdapter = new PhotoCarouselAdapter(styleCardBean.getNewsType(), styleCardBean.getTypographyStyles(), "12");
                photoCarouselAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Tapping the current tab opens its channel when the resource type is 1;
                    // tapping any other tab only switches the page.
                    if (position == viewPager2.getCurrentItem()) {
                        PhotoCarouselCardBean item = (PhotoCarouselCardBean) adapter.getItem(position);
                        if (item.getResourceType() == 1) {
                            NavigationUtils.openChannel(context, item.getChannelCode());
                        }
                    } else {
                        viewPager2.setCurrentItem(position);
                    }
                });
                rvIndicator.setAdapter(photoCarouselAdapter);
            } else {
                photoCarouselAdapter = (PhotoCarouselAdapter) indicatorAdapter;
            }

            photoCarouselAdapter.setNewData(carouselCardBeans);


            RecyclerView.Adapter<?> pagerAdapter = viewPager2.getAdapter();
            if (pagerAdapter == null) {
                // With swiping off, tab taps are the only way to change pages.
                viewPager2.setUserInputEnabled(false);
                // Keeping every page attached lets measurePagerHeight find the selected page among
                // the children; for example, 4 cards give a limit of 4.
                viewPager2.setOffscreenPageLimit(carouselCardBeans.size());
                BaseQuickAdapter baseQuickAdapter = new PhotoPagerAdapter(carouselCardBeans);
                PhotoCarouselAdapter finalPhotoCarouselAdapter = photoCarouselAdapter;
                baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    int id = view.getId();
                    // Only fl_more on the visible page reacts. The item is read from the tab
                    // adapter, which holds the same list as the pager.
                    if (id == R.id.fl_more && position == viewPager2.getCurrentItem()) {
                        PhotoCarouselCardBean item = finalPhotoCarouselAdapter.getItem(position);
                        if (item.getResourceType() == 1) {
                            NavigationUtils.openChannel(context, item.getChannelCode());
                        }
                    }
                });
                viewPager2.setAdapter(baseQuickAdapter);
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                    // Resizes the pager to the measured height of the given page
                    public static void measurePagerHeight(RecyclerView recyclerView, int i, ViewPager2 viewPager2) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null) {
                            return;
                        }
                        // An exact width with an unspecified height yields the page's natural
                        // content height.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int measuredHeight = view.getMeasuredHeight();
                        ViewGroup.LayoutParams lp = viewPager2.getLayoutParams();
                        // Layout params are reassigned only when the height changes, so matching
                        // heights cause no new layout request.
                        if (lp.height != measuredHeight) {
                            lp.height = measuredHeight;
                            viewPager2.setLayoutParams(lp);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Moves the tab highlight to the new page before the height is adjusted.
                        finalPhotoCarouselAdapter.setSelectedPosition(position);
                        updatePagerHeight(position);
                    }

                    public final void updatePagerHeight(int fragmentPosition) {
                        // Child 0 of ViewPager2 is its internal RecyclerView. Measuring is posted
                        // so the selected page has been laid out first.
                        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                        recyclerView.post(() -> measurePagerHeight(recyclerView, fragmentPosition, viewPager2));
                    }
                });
            } else {
                // On rebind the existing pager adapter takes the new data. A posted call then
                // moves the pager back to the tab the indicator adapter still marks as selected.
                viewPager2.setOffscreenPageLimit(carouselCardBeans.size());
                ((PhotoPagerAdapter) pagerAdapter).setNewData(carouselCardBeans);
                PhotoCarouselAdapter selectedAdapter = photoCarouselAdapter;
                viewPager2.post(() -> viewPager2.setCurrentItem(selectedAdapter.getSelectedPosition()));
            }


        }
    }
}
