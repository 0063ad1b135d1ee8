/*
 * Both public requests turn their params into a map, build a NewsApi call and pass it to request.
 * That helper runs the call on the io scheduler, delivers the answer on the main thread and adds
 * the subscription to the shared disposables. destroy clears that set, so answers still pending
 * are dropped. A failure reaches handleError tagged with the endpoint's name and carrying the HTTP
 * status, or 0.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import app.service.NewsApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/** Loads service groups (children of a group) and the services of a childless group from the server. */
public class ServiceListPresenter implements ServiceListWrapper.Presenter {
    private final ServiceListWrapper.View view;
    /**
     * Holds every subscription that request starts; destroy is the only place they are cleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        this.view = view;
    }

    /**
     * A NewsApi service is created for each request rather than kept.
     */
    private NewsApi api() {
        return RetrofitManager.getInstance().create(NewsApi.class);
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(api().getServiceGroupList(params.getMap()), view::handleServiceListResult, "getServiceGroupList");
    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        request(api().getServiceListByGroupId(params.getMap()), view::handleServiceNoChildResult, "getServiceListByGroupId");
    }

    /**
     * tag names the endpoint in error reports; a failure that is no HttpException, such as a
     * network error, gives code 0.
     */
    private <T> void request(Observable<T> call, Consumer<T> onResult, String tag) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, e -> view.handleError(true, tag,
                        e instanceof HttpException ? ((HttpException) e).code() : 0, e.getMessage())));
    }

    @Override
    public void destroy() {
        // clear, unlike dispose, leaves the set usable, so the presenter can still start requests
        // afterwards.
        disposables.clear();
    }
}
