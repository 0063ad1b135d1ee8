// Part of the news-server stand-in: what the app's launch tasks fetch once the launch has finished. The hot words
// (json/hot/hotWords.json) come hottest first; the start-up popup JSON (any json/eject/ file, the app config's
// ejectJsonPath) gives each popup of the data set its time window around the moment of the request; the remote
// switches (json/config/remoteConfig.json) are the data set's "remoteConfig" object.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LaunchRoutes {
    private LaunchRoutes() {
    }

    static void register() {
        NewsServer.on("/json/hot/hotWords.json", r -> {
            List<JsonElement> words = new ArrayList<>();
            NewsServer.data().getAsJsonArray("hotWords").forEach(words::add);
            words.sort((a, b) -> Integer.compare(b.getAsJsonObject().get("heat").getAsInt(), a.getAsJsonObject().get("heat").getAsInt()));
            JsonArray out = new JsonArray();
            words.forEach(out::add);
            return out;
        });
        NewsServer.on("/json/eject/*", r -> {
            long now = System.currentTimeMillis();
            JsonArray items = new JsonArray();
            for (JsonElement e : NewsServer.data().getAsJsonArray("ejectNews")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("startTime", now + item.remove("startMinutes").getAsLong() * 60_000);
                item.addProperty("endTime", now + item.remove("endMinutes").getAsLong() * 60_000);
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("data", items);
            return out;
        });
        NewsServer.on("/json/config/remoteConfig.json", r -> NewsServer.data().getAsJsonObject("remoteConfig").deepCopy());
    }
}
