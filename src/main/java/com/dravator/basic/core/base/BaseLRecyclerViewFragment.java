/*
 * Builds a list page in BaseFragment's hooks. initWidget finds the list and overlay, wraps the
 * subclass's adapter in an LRecyclerViewAdapter, wires refresh and load-more, starts the overlay
 * loading and finally calls initListeners, so listeners see a ready list. initData then calls
 * loadData. Here pageIndex is only ever increased; putting it back on a refresh is up to
 * onRefresh.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.ItemBase;

/**
 * A list page on an LRecyclerView: the subclass's adapter (createAdapter), an EmptyLayout over the list
 * (loadingLayout), a footer that ends the list (footerView). loadData runs once the view exists; a pull at the
 * top calls onRefresh, and reaching the end loads page pageIndex + 1 when isLoadMoreEnabled.
 */
public abstract class BaseLRecyclerViewFragment extends BaseFragment implements FragmentProvider {
    public ItemBase adapter;
    public LRecyclerView recyclerView;
    public EmptyLayout loadingLayout;
    public View footerView;
    /**
     * Starts at 1, the first page.
     */
    public int pageIndex = 1;

    public abstract ItemBase createAdapter();

    public abstract boolean isLoadMoreEnabled();

    public abstract void initListeners();

    public abstract void itemClick(int position, Object item, View v);

    public abstract void loadData();

    public abstract void onRefresh();

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_lrecyclerview;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        recyclerView = rootView.findViewById(R.id.lrecycler_view);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inflated against the list for its layout params, with false so it is not attached here.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_list_no_more, recyclerView, false);
        // The cast needs createAdapter's object to also be a RecyclerView.Adapter; otherwise
        // initWidget throws ClassCastException.
        recyclerView.setAdapter(new LRecyclerViewAdapter((RecyclerView.Adapter<?>) adapter));
        recyclerView.setLoadMoreEnabled(isLoadMoreEnabled());
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(() -> {
            // The page advances before loadData, so loadData reads the page to fetch from
            // pageIndex: the first end reached fetches page 2.
            pageIndex++;
            loadData();
        });
        // The overlay stays in its loading state until a subclass sets another type.
        loadingLayout.setErrorType(EmptyLayout.SKELETON_LOADING);
        initListeners();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        loadData();
    }
}
