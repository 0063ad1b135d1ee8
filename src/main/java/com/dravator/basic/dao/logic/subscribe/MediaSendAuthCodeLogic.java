package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.common.base.CommonResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The request sending an SMS verification code to a phone; its class name tags the request's errors. */
public interface MediaSendAuthCodeLogic {
    @FormUrlEncoded
    @POST("api/media/sendAuthCode")
    Observable<CommonResponse> sendAuthCode(@Field("phone") String phone);
}
