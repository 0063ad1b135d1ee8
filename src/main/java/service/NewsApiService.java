package service;

import com.dravator.basic.dao.model.response.ChannelListResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** The channel lists of the content server, parsed. */
public interface NewsApiService {

    /** The channels of a code (ChannelListParams.getMap()). */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable<ChannelListResult> getChannelList(@QueryMap Map<String, String> map);
}
