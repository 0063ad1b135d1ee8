// Part of the news-server stand-in: what the app's launch and main shell ask for. The app-open report
// (appapi/api/app/open) counts the site's opens and answers its start config: the start-up popup JSON, the splash
// advert JSON and the current app template's version; the splash advert (json/ad/<siteId>.json) gives the site's
// adverts running at the moment of the request; the app template (json/config/apptpl.json); a user's info
// (userapi/api/user/getUserInfo?userId=) by id; the policy pages (html/<name>) the privacy popup and the settings link to.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShellRoutes {
    private ShellRoutes() {
    }

    static void register() {
        NewsServer.on("/appapi/api/app/open", r -> {
            JsonObject config = NewsServer.data().getAsJsonObject("appConfig").getAsJsonObject(r.param("siteId", ""));
            if (config == null) {
                return null;
            }
            config.addProperty("openCount", config.get("openCount").getAsInt() + 1);
            JsonObject out = config.deepCopy();
            out.addProperty("tplVersion", NewsServer.data().getAsJsonObject("appTemplate").get("version").getAsString());
            return out;
        });
        NewsServer.on("/json/ad/*", r -> {
            String siteId = r.path.substring("/json/ad/".length()).replace(".json", "");
            long now = System.currentTimeMillis();
            JsonArray cards = new JsonArray();
            int showTime = 0;
            for (JsonElement e : NewsServer.data().getAsJsonArray("splashAdverts")) {
                JsonObject advert = e.getAsJsonObject();
                long start = now + advert.get("startMinutes").getAsLong() * 60_000;
                long end = now + advert.get("endMinutes").getAsLong() * 60_000;
                if (advert.get("siteId").getAsString().equals(siteId) && start <= now && now < end) {
                    JsonObject card = new JsonObject();
                    card.add("title", advert.get("title"));
                    card.add("imageUrl", advert.get("imageUrl"));
                    card.add("linkUrl", advert.get("linkUrl"));
                    cards.add(card);
                    showTime = Math.max(showTime, advert.get("showTime").getAsInt());
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("showTime", showTime);
            out.add("cards", cards);
            return out;
        });
        NewsServer.on("/json/config/apptpl.json", r -> NewsServer.data().getAsJsonObject("appTemplate").deepCopy());
        NewsServer.on("/userapi/api/user/getUserInfo", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : NewsServer.data().getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("userId", ""))) {
                    out.addProperty("code", 200);
                    out.add("data", e.deepCopy());
                    return out;
                }
            }
            out.addProperty("code", 404);
            out.addProperty("msg", "用户不存在");
            return out;
        });
        NewsServer.on("/html/*", r -> {
            JsonElement text = NewsServer.data().getAsJsonObject("policies").get(r.path.substring("/html/".length()));
            return text == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>"
                    + text.getAsString() + "</p></body></html>";
        });
    }
}
