// Part of the news-server stand-in: the channel lists (contentapi/api/content/getSiteChannelListByCode). The
// list of a code is every channel of the data set's "channels" whose "group" is that code, in data-set order.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChannelRoutes {
    private ChannelRoutes() {
    }

    static void register() {
        NewsServer.on("/contentapi/api/content/getSiteChannelListByCode", r -> {
            String code = r.param("code", r.param("pid", ""));
            JsonArray list = new JsonArray();
            for (JsonElement e : NewsServer.data().getAsJsonArray("channels")) {
                JsonObject channel = e.getAsJsonObject().deepCopy();
                if (code.equals(channel.remove("group").getAsString())) {
                    list.add(channel);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", code);
            out.add("list", list);
            return out;
        });
    }
}
