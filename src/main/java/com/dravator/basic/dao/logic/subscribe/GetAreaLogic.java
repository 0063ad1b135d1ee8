package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The request for the area tree of the media-account forms; its class name tags the request's errors. */
public interface GetAreaLogic {
    @GET("api/media/areas")
    Observable<AreaListBean> getArea();
}
