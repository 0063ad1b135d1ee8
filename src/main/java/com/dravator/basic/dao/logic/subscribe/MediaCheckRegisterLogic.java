package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The request asking whether a phone already has (or applies for) a media account; its class name tags its errors. */
public interface MediaCheckRegisterLogic {
    @FormUrlEncoded
    @POST("api/media/checkRegister")
    Observable<CheckRegisterResponse> checkHasRegister(@Field("phone") String phone);
}
