/*
 * Shows service groups in a recycler list. loadData reads the route arguments, and getData then
 * picks one source. With no group, it shows the passed group list directly. For a group without
 * children, it requests that group's services by id; otherwise it requests child groups by parent
 * id. Presenter callbacks fill the adapter after dropping O2O-client services in the open market,
 * and each path then marks the list as having no more. At rootLevel 1, refresh and retry post
 * ServiceRefreshEvent instead of reloading here.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import app.news.adapter.ItemBase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.base.FragmentProvider;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.client.ClientUtils;

import decoration.ServiceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapters.ServiceAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务页面内容 Fragment
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseLRecyclerViewFragment implements ServiceListWrapper.View {

    /**
     * Group whose content is shown; null means the top level, where argServiceList is shown
     * instead of sending a request.
     */
    public ServiceGroupBean serviceGroup;
    public List<ServiceGroupBean> argServiceList = new ArrayList<>();
    /**
     * Request parameters are created on first use and reused, with only the id updated on each
     * load.
     */
    public ServiceParams serviceParams;
    public ServiceNoChildParams noChildParams;
    /**
     * Set to 1 when the argument is missing, but stays 0 if the fragment has no arguments at all;
     * in that case refresh reloads here.
     */
    public int rootLevel;

    /**
     * Holds the single wrapper group built from a no-child result; it is cleared before each fill
     * so results are not appended.
     */
    public List<ServiceGroupBean> noChildServiceList = new ArrayList<>();

    public ServiceListWrapper.Presenter presenter;

    private void getData() {
        if (serviceGroup != null) {
            // A getIsHaveChild() value of 0 selects the flat service request; any other value is
            // treated as having child groups, and the adapter flag is set to match.
            if (serviceGroup.getIsHaveChild() == 0) {
                if (null == noChildParams) {
                    noChildParams = new ServiceNoChildParams();
                }
                noChildParams.setGroupId(serviceGroup.getId());
                presenter.requestServiceNoChildResult(noChildParams);
                ((ServiceAdapter) adapter).setHasChild(false);
            } else {
                if (null == serviceParams) {
                    serviceParams = new ServiceParams();
                }
                serviceParams.setPid(serviceGroup.getId());
                presenter.requestServiceListResult(serviceParams);
                ((ServiceAdapter) adapter).setHasChild(true);
            }
        } else {
            //用于一级目录，有子目录的情况
            ((ServiceAdapter) adapter).setHasChild(true);
            // The top level shows the "serviceList" argument (an empty list when none was passed).
            showServiceGroups(argServiceList);
        }
    }


    /**
     * ARouter builds the fragment registered under this route with the three arguments that
     * loadData reads; the result is cast to FragmentProvider.
     */
    public static FragmentProvider newInstance(ServiceGroupBean serviceGroupBean, ArrayList<ServiceGroupBean> list
            , int rootLevel) {

        return (FragmentProvider) ARouter.getInstance().build("/main/ServiceContentFragment")
                .withParcelable("serviceGroupBean", serviceGroupBean)
                .withParcelableArrayList("serviceList", list)
                .withInt("rootLevel", rootLevel)
                .navigation();
    }


    @Override
    public ItemBase createAdapter() {
        // Built once and reused; getData casts it to ServiceAdapter, so it must stay that type.
        if (adapter == null) {
            adapter = new ServiceAdapter(activity);
        }
        return adapter;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Each data path below calls setNoMore(true) right after filling the adapter.
        return true;
    }

    @Override
    public void initListeners() {

    }
    public final void initRecyclerView() {
        // Scrolls back to the top before adding the 4 dp divider decoration.
        recyclerView.scrollToPosition(0);
        ServiceItemDecoration itemDecoration = new ServiceItemDecoration.Builder(context)
                .setDividerSize(R.dimen.dp_4)
                .setDividerColor(R.color.color_bg_f2_141415)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
    }


    /**
     * Edits the given list in place, and only in the open market; null or empty lists are left
     * alone. Example: given a type 1 item with an O2O URL, a type 2 item with the same URL and a
     * type 1 item with another URL, only the first is removed.
     */
    public final void removeO2oServices(List<ServiceBean> serviceBeans) {
        if (serviceBeans != null && !serviceBeans.isEmpty()) {
            boolean inOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
            if (inOpenMarket) {
                Iterator<ServiceBean> iterator = serviceBeans.iterator();
                // The iterator's own remove is used so items can be dropped during the loop
                // without a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    ServiceBean service = iterator.next();
                    if (service.getType() == 1 && ClientUtils.isClientO2OUrl(service.getUrl())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @Override
    public void handleError(boolean refresh, String errorUrl, int errorType, String error) {
        // Hides the loading layout and shows the message; data already in the adapter stays.
        loadingLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ToastUtils.show(error);
    }

    @Override
    public void handleServiceListResult(AppServiceResult appServiceResult) {
        loadingLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.setFooterView(footerView);
        // A null result leaves this empty list, so the adapter is cleared and NODATA shows; a null
        // getList() is passed on as null.
        List<ServiceGroupBean> list = new ArrayList<>();
        if (appServiceResult != null) {
            list = appServiceResult.getList();
            if (list != null && list.size() > 0) {
                Iterator<ServiceGroupBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ServiceGroupBean serviceGroup = iterator.next();
                    removeO2oServices(serviceGroup.getServiceList());
                    List<ServiceBean> serviceList = serviceGroup.getServiceList();
                    // Groups left without services, including ones emptied by the O2O filter, are
                    // removed before display.
                    if (serviceList == null || serviceList.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        }
        adapter.setData(true, list);
        recyclerView.setNoMore(true);

        // Checked after setData so the empty view reflects what actually reached the adapter.
        if (adapter.getItemCount() == 0) {
            loadingLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult appServiceResult) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {
        loadingLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.setFooterView(footerView);
        // getList() must be non-null. The flat service list is wrapped in one group so the adapter
        // receives the same group type as in the child case.
        if (serviceNoChildResult.getList().size() > 0) {
            noChildServiceList.clear();
            removeO2oServices(serviceNoChildResult.getList());
            ServiceGroupBean serviceGroupBean = new ServiceGroupBean();
            serviceGroupBean.setServiceList(serviceNoChildResult.getList());
            noChildServiceList.add(serviceGroupBean);
            adapter.setData(true, noChildServiceList);
            recyclerView.setNoMore(true);
        } else {
            // An empty result keeps earlier data; the empty view appears only when nothing is
            // shown yet.
            if (adapter.getItemCount() == 0) {
                loadingLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                if (pageIndex == 1) {
                    recyclerView.setNoMore(true);
                }
            }
        }
    }

    public final void showServiceGroups(List<ServiceGroupBean> list) {
        loadingLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.setFooterView(footerView);
        // Unlike handleServiceListResult, groups left empty by the filter stay in the list.
        // Because the filter edits the service lists in place, the argument's lists change too.
        for (ServiceGroupBean serviceGroup : list) {
            removeO2oServices(serviceGroup.getServiceList());
        }
        adapter.setData(true, list);
        recyclerView.setNoMore(true);

        if (adapter.getItemCount() == 0) {
            loadingLayout.setErrorType(EmptyLayout.NODATA);
        }
    }


    @Override
    public void itemClick(int position, Object item, View v) {
    }

    /**
     * Set as the loading layout's click handler in loadData.
     */
    public final void onRetryClick(View v) {
        // At rootLevel 1, a ServiceRefreshEvent is posted instead of reloading here.
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            getData();
        }
    }

    @Override
    public void loadData() {
        // Created here unless setPresenter has already supplied one.
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }

        if (getArguments() != null) {
            // A missing group argument yields null, which selects the top-level branch in getData.
            serviceGroup = getArguments().getParcelable("serviceGroupBean");
            // Opened without a list (as a home channel page), the top level keeps its empty list.
            if (getArguments().getParcelableArrayList("serviceList") != null) {
                argServiceList = getArguments().getParcelableArrayList("serviceList");
            }
            rootLevel = getArguments().getInt("rootLevel", 1);
        }
        loadingLayout.setOnClickListener(this::onRetryClick);
        initRecyclerView();
        getData();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and clears the field so a later loadData creates a fresh one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            // Resets paging and the no-more flag before reloading from the same source that
            // getData picks.
            pageIndex = 1;
            recyclerView.setNoMore(false);
            getData();
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
