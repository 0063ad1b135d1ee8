// Part of the news-server stand-in: the service list. A group's child groups (getServiceGroupList, by "pid"),
// each with its services and whether it has children of its own, and a childless group's services
// (getServiceListByGroupId, by "groupId"), from the data set's "serviceGroups" and "services".
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register() {
        NewsServer.on("/serviceapi/api/service/getServiceGroupList", r -> {
            String pid = r.param("pid", "0");
            JsonArray groups = new JsonArray();
            for (JsonElement e : NewsServer.data().getAsJsonArray("serviceGroups")) {
                JsonObject group = e.getAsJsonObject();
                if (pid.equals(group.get("pid").getAsString())) {
                    JsonObject out = group.deepCopy();
                    String id = group.get("id").getAsString();
                    out.addProperty("isHaveChild", children(id) > 0 ? 1 : 0);
                    out.add("serviceList", services(id));
                    groups.add(out);
                }
            }
            return list(groups);
        });
        NewsServer.on("/serviceapi/api/service/getServiceListByGroupId", r -> list(services(r.param("groupId", ""))));
    }

    private static int children(String id) {
        int n = 0;
        for (JsonElement e : NewsServer.data().getAsJsonArray("serviceGroups")) {
            n += id.equals(e.getAsJsonObject().get("pid").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static JsonArray services(String groupId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : NewsServer.data().getAsJsonArray("services")) {
            if (groupId.equals(e.getAsJsonObject().get("groupId").getAsString())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("list", items);
        return out;
    }
}
