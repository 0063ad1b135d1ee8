package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is the binding VB (inflated through VB.inflate), holding a refreshable list: the layout's
 * R.id.refresh_layout and R.id.recycler_view, the adapter of getRecyclerAdapter() and the paging state
 * (pageNum from 1, pageSize, isRefresh, noMoreData). Order on creation: initBundle(arguments), the list set up,
 * initData, initWidget. The first resume calls onLazyLoadResume (a refresh of page 1), later ones onResumeLoaded,
 * a pause after loading onPauseLoaded. Registered with EventBus while it lives when isEventBus() says so.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment
        implements OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    public Context context;
    public FragmentActivity activity;
    public VB viewBinding;
    public View rootView;
    public View emptyView;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isRefresh = true;
    public boolean noMoreData;
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        viewBinding = inflateBinding(inflater, container);
        rootView = viewBinding.getRoot();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        initBundle(getArguments());
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter = getRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        if (useEmptyLoad()) {
            adapter.setEmptyView(R.layout.layout_empty_no_data_news_list);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        initWidget(savedInstanceState);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)
                || !(((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class)
                || !ViewBinding.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0])) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        try {
            Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void initBundle(Bundle bundle) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public abstract BaseQuickAdapter getRecyclerAdapter();

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /** True: the adapter shows R.layout.layout_empty_no_data_news_list while it holds no rows. */
    public boolean useEmptyLoad() {
        return true;
    }

    public boolean isEventBus() {
        return false;
    }

    /** The tag of the list's video players, matched by auto-play events. */
    public String getVideoPlayerTag() {
        return "";
    }

    /** Redraws the style card with this entity id; lists holding style cards override it. */
    public void updateStyleCardData(String entityID) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
    }

    /** Whether the server has no page after the one being handled. */
    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Ends the running refresh or load-more; after the last page load-more shows its end. */
    public void finishRefreshLayout() {
        if (isRefresh) {
            refreshLayout.finishRefresh(0, true, noMoreData);
        } else if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void onLazyLoadResume() {
        isRefresh = true;
        pageNum = 1;
    }

    public void onResumeLoaded() {
    }

    public void onPauseLoaded() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded) {
            onResumeLoaded();
        } else {
            loaded = true;
            onLazyLoadResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loaded) {
            onPauseLoaded();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
