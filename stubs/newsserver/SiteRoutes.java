// News-server stand-in routes for the site information the app fetches at start (SiteConfig.fetchSiteInfo):
// json/config/site.sitejson, answered from the data set's "site" entry.
package newsserver;

import com.google.gson.JsonObject;

class SiteRoutes {
    static void register() {
        NewsServer.on("/json/config/site.sitejson", request -> {
            JsonObject site = NewsServer.data().getAsJsonObject("site");
            return site == null ? null : site.deepCopy();
        });
    }
}
