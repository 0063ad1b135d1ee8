// Part of the news-server stand-in: the service list of a local channel's area
// (json/channel/<area alias>_service/list.json), the data set's "localServices" entry of that name; a name with no
// entry is a 404. The areas themselves are the channels of group "local" and the cities of local news those of
// group "bendi" (answered by ChannelRoutes), their news the items of their channel ids.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LocalRoutes {
    private LocalRoutes() {
    }

    static void register() {
        NewsServer.on("/json/channel/*", r -> {
            String[] parts = r.path.split("/");
            if (parts.length != 5 || !"list.json".equals(parts[4])) {
                return null;
            }
            JsonArray list = NewsServer.data().getAsJsonObject("localServices").getAsJsonArray(parts[3]);
            if (list == null) {
                return null;
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list.deepCopy());
            answer.addProperty("pageNum", 1);
            answer.addProperty("total", list.size());
            return answer;
        });
    }
}
