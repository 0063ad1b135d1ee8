/*
 * Checks the constant flags of this build (the Binzhou site, its top-news path and style 12) and
 * that site info fetched from the fake server is cached by LocalDataManager as both an object and
 * a raw string. The second test then deletes the site data from the server and expects the fetch
 * to fall back to the cached copy, restoring the server data in a finally block.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SiteConfigTest {
    @Test
    public void thisBuildIsTheBinZhouSite() {
        assertTrue(SiteConfig.isSiteFlagLowerN());
        assertFalse(SiteConfig.isSiteFlagLowerL());
        assertEquals("binzhou_home_top_news", AppFeatureFlags.getHomeStrickiestPath());
        // Style 12 is this build's default top-news style.
        assertEquals(12, AppFeatureFlags.getTopNewsStyle());
    }

    @Test
    public void siteInfoFromTheServerIsCachedAndReadBack() throws Exception {
        NewsServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // blockingFirst waits for the first emission, so the cache writes that follow are checked
        // after the fetch has ended.
        RequestSiteInfoResult fetched = SiteConfig.fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit()).blockingFirst();
        String id = NewsServer.data().getAsJsonObject("site").get("id").getAsString();
        assertEquals(id, fetched.getId());
        LocalDataManager cache = new LocalDataManager(context);
        assertEquals(id, cache.getSiteInfo().getId());
        // The raw cached string must contain the same id as the parsed object.
        assertTrue(cache.getSiteString().contains(id));

        // an error answer gives the cached site info
        NewsServer.data().remove("site");
        try {
            assertEquals(id, SiteConfig.fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit()).blockingFirst().getId());
        } finally {
            // Reset in finally, so the deleted site entry is restored even when the assertion
            // fails.
            NewsServer.reset();
        }
    }
}
