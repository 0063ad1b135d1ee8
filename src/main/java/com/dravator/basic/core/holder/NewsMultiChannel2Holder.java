/*
 * Binds a multi-channel carousel card as a horizontal tab strip (rvIndicator) over a ViewPager2.
 * Both are filled from the card's PhotoCarouselCardBean list, and both are hidden when that list
 * is null or empty. The layout manager, spacing decoration and both adapters are created once per
 * view and reused on rebind, where only the data is replaced. The pager cannot be swiped, so tab
 * taps drive page changes. Each page change updates the tab highlight and sizes the pager to the
 * page's measured height. The tab adapter is built with the card's own icon size.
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
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import navigation.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import decoration.SpaceItemDecoration;

/**
 * 多频道综合列表-轮播
 */
public class NewsMultiChannel2Holder extends NewsMultiChannelV2BaseHolder {

    public NewsMultiChannel2Holder(BaseAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean data) {
        super.bindMultiChannel(holder, data);
        StyleCardBean styleCardBean = data.getStyleCardBean();
        List<PhotoCarouselCardBean> carouselCardBeans = styleCardBean.getPhotoCarouselCardBeans();
        // Treating null as an empty list sends it to the branch that hides both views.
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

            viewPager2.setVisibility(View.VISIBLE);
            Context context = holder.getContext();
            // These checks matter because the view is recycled: without them each bind would stack
            // another decoration.
            if (rvIndicator.getLayoutManager() == null) {
                rvIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            if (rvIndicator.getItemDecorationCount() == 0) {
                rvIndicator.addItemDecoration(new SpaceItemDecoration(context));
            }

            RecyclerView.Adapter<?> indicatorAdapter = rvIndicator.getAdapter();
            PhotoCarouselAdapter photoCarouselAdapter;
            // On first bind the tab adapter is built from the card's news type, typography style
            // and icon size. A reused adapter keeps the style it was built with.
            if (indicatorAdapter == null) {
                photoCarouselAdapter = new PhotoCarouselAdapter(styleCardBean.getNewsType(), styleCardBean.getTypographyStyles(), styleCardBean.getIconSize());
                photoCarouselAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // A tap on the already shown tab opens the channel only for resource type 1; a
                    // tap on a different tab just moves the pager there.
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
                // User swiping is disabled; the tab strip is the only navigation.
                viewPager2.setUserInputEnabled(false);
                // All pages stay attached, so the selected page is present among the inner list's
                // children when its height is measured.
                viewPager2.setOffscreenPageLimit(carouselCardBeans.size());
                BaseQuickAdapter baseQuickAdapter = new PhotoPagerAdapter(carouselCardBeans);
                PhotoCarouselAdapter finalPhotoCarouselAdapter = photoCarouselAdapter;
                baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    int id = view.getId();
                    // Clicks count only on fl_more of the page currently shown; the tapped card is
                    // taken from the tab adapter's copy of the same list.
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
                    private static void measurePagerHeight(RecyclerView recyclerView, int i, ViewPager2 viewPager2) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null) {
                            return;
                        }
                        // Measuring at the current width with no height limit gives the height the
                        // page's content needs.
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int measuredHeight = view.getMeasuredHeight();
                        ViewGroup.LayoutParams lp = viewPager2.getLayoutParams();
                        // Setting the params only on a real change avoids needless relayouts as
                        // pages are switched.
                        if (lp.height != measuredHeight) {
                            lp.height = measuredHeight;
                            viewPager2.setLayoutParams(lp);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The tab adapter is told which tab to highlight.
                        finalPhotoCarouselAdapter.setSelectedPosition(position);
                        updatePagerHeight(position);
                    }

                    private void updatePagerHeight(int fragmentPosition) {
                        // The pager's first child is its internal RecyclerView; posting the
                        // measurement waits until the new page has been laid out.
                        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                        recyclerView.post(() -> measurePagerHeight(recyclerView, fragmentPosition, viewPager2));
                    }
                });
            } else {
                // Reused pager: the new list is swapped in, then a posted setCurrentItem restores
                // the page matching the tab adapter's selected position.
                viewPager2.setOffscreenPageLimit(carouselCardBeans.size());
                ((PhotoPagerAdapter) pagerAdapter).setNewData(carouselCardBeans);
                PhotoCarouselAdapter selectedAdapter = photoCarouselAdapter;
                viewPager2.post(() -> viewPager2.setCurrentItem(selectedAdapter.getSelectedPosition()));
            }


        }
    }
}
