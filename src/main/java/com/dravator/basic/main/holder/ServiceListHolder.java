/*
 * Binds one service group as a list row: an optional group-name header above a nested grid of
 * service entries, where tapping an entry opens that service. Each bind builds a fresh grid layout
 * manager and adapter for the row's inner list and fills it from the group. It then shows or hides
 * the header and sets the spacing, depending on whether the group has a name.
 */
package com.dravator.basic.main.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ColorUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ServeFont;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.SiteConfig;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import adapters.ServiceAdapter;
import adapters.ServiceItemAdapter;

import navigation.NavigationUtils;

public class ServiceListHolder extends BaseItemHolder<ServiceAdapter, XYBaseViewHolder, ServiceGroupBean> {
    ServiceItemAdapter adapter;
    LRecyclerView recyclerView;
    /**
     * The flag lives on the holder, not on the row view, so the spacing decoration is added on the
     * first bind only. Without the guard, every later bind would stack one more decoration.
     */
    boolean isFirst = true;

    public ServiceListHolder(ServiceAdapter itemListener) {
        super(itemListener);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, ServiceGroupBean item, int position) {
        recyclerView = holder.getView(R.id.recyclerview_comment);
        setThemeColor(holder);
        // The grid has five columns for site flag lower S0 and four for every other site.
        int spanCount = SiteConfig.isSiteFlagLowerS0() ? 5 : 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.getContext(), spanCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (isFirst) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            isFirst = false;
        }
        // A new adapter is created on each bind, so the click listener below is attached to the
        // adapter that holds this group's services.
        adapter = new ServiceItemAdapter(holder.getContext());
        LRecyclerViewAdapter childAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(childAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((position1, item1, view) -> {
            // ClickUtils.isFastClick drops taps that arrive in quick succession before the cast
            // runs. The tapped item is expected to be a ServiceBean.
            if (ClickUtils.isFastClick()) return;
            ServiceBean bean = (ServiceBean) item1;
            NavigationUtils.openService(holder.getActivity(), bean);
        });

        // getServiceList() must be non-null. An empty group hides the grid and leaves the new
        // adapter without data.
        boolean empty = item.getServiceList().isEmpty();
        if (empty) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setList(true, item.getServiceList());
        }
        // The cast assumes the grid's parent is a LinearLayout. Without a group name, the header
        // is hidden and a 10 dp top margin takes its place. With a name, the margin is set back to
        // 0, because layout params stay on the view between binds.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (TextUtils.isEmpty(item.getGroupname())) {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            linearParams.topMargin = ScreenUtils.dip2px(holder.getContext(), 10);
            recyclerView.setLayoutParams(linearParams);
        } else {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_name, item.getGroupname());
            linearParams.topMargin = 0;
            recyclerView.setLayoutParams(linearParams);
        }
    }

    /**
     * Colors the line beside the group header from the theme's serve style. When the style or its
     * color is missing, view_line keeps the background its layout gives it.
     */
    private void setThemeColor(XYBaseViewHolder holder) {
        ServeFont serve = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        if (serve != null) {
            if (!TextUtils.isEmpty(serve.getListLeftLine())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(ColorUtils.parseColor(serve.getListLeftLine()));
                holder.getView(R.id.view_line).setBackground(gradientDrawable);
            }
        }
    }

}
