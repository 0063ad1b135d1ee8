package api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The user account calls of the content server.
 */
public interface ApiService {

    /**
     * The host comes from the BaseUrlName header.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/updateRecommendSwitch")
    Observable<BaseResponse> updateRecommendSwitch(@Header("BaseUrlName") String baseUrl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userapi/api/user/loginOut")
    Observable<CommonResponse> loginOut(@FieldMap Map<String, String> params);
}
