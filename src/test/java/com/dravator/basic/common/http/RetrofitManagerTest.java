/*
 * Checks how the Retrofit client built by RetrofitManager reaches the fake news server: a request
 * to a named base URL and an absolute URL of another host both end up at the server and return its
 * site config. It also checks that a call answered with a bare "{}" still emits a response.
 */
package com.dravator.basic.common.http;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.service.NewsApi;
import java.util.HashMap;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    @Test
    public void namedAndAbsoluteUrlsReachTheServerSetting() throws Exception {
        NewsServer.start();
        NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
        // The site id from the server's data is used as a marker to look for in the answer body.
        String id = NewsServer.data().getAsJsonObject("site").get("id").getAsString();
        // GET "/" with a BaseUrlName header goes to the URL the header names
        assertTrue(api.getBaseUrlBodyRx("https://elsewhere.example/json/config/site.sitejson").blockingFirst().string().contains(id));
        // an absolute URL of another host goes to the news.server setting, path kept
        assertTrue(api.fetch("https://www.media.newsportal.example/json/config/site.sitejson").blockingFirst().string().contains(id));
    }

    @Test
    public void anAnswerWithoutABodyIsEmittedAsItsResponse() throws Exception {
        NewsServer.start();
        // This path is answered with "{}" only; the call must still emit a non-null item instead
        // of failing.
        NewsServer.on("/contentapi/api/content/addReadCountByLog", request -> "{}");
        NewsApi api = RetrofitManager.getInstance().create(NewsApi.class);
        assertNotNull(api.addReadCountByLogRx(new HashMap<>()).blockingFirst());
    }
}
