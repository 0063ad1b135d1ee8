package com.dravator.basic.dao.logic.topic;

import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.main.Requests;
import com.google.gson.Gson;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The request of a page of published topic JSON (a topic's timeline or a topic group's articles) at its path. Its
 * class name is the code its failures are reported under, so a list can tell them from its other requests.
 */
public final class RequestTopicDetailJsonLogic {
    private RequestTopicDetailJsonLogic() {
    }

    /** The page of the JSON at path; params (paging, version) go along as the query. */
    public static Observable<TopicDetailJsonResponse> request(String path, Object params) {
        HashMap<String, String> query = Requests.map(params);
        return Requests.api().getUrlWithParams(path, query)
                .map(body -> new Gson().fromJson(body.string(), TopicDetailJsonResponse.class));
    }
}
