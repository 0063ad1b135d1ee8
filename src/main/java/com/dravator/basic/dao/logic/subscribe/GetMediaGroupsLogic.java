package com.dravator.basic.dao.logic.subscribe;

import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The request for the media groups a media account may join. */
public interface GetMediaGroupsLogic {
    @GET("api/media/groups")
    Observable<List<MediaInfoGroupsBean>> getGroups();
}
