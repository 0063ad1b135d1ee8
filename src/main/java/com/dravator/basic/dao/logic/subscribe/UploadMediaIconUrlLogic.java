package com.dravator.basic.dao.logic.subscribe;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The upload of a media icon, answered with the icon's URL ("url"); its class name tags the request's errors. */
public interface UploadMediaIconUrlLogic {
    @Multipart
    @POST("api/media/uploadIcon")
    Observable<JsonObject> uploadMediaIcon(@Part MultipartBody.Part file);
}
