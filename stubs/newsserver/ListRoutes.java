// Part of the news-server stand-in: the lists of labels and topics. A label's news are the data set's "news" entries
// named under it in "newsLabels"; a topic group ("topicGroups") and a topic's timeline ("topics") list the entries
// they name. Lists are paged (pageNum, pageSize: {"list", "pageNum", "pageSize", "total"}). A topic's or group's
// published JSON (at its detailJsonPath / groupJsonUrl) holds a page as {"topicDetail", "contentList", ...}; one not
// published ("published": false) is a 404, as is an unknown group or topic.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

final class ListRoutes {
    private ListRoutes() {
    }

    static void register() {
        NewsServer.on("/contentapi/api/label/getLabelContentDetailList", r -> {
            Set<String> ids = new LinkedHashSet<>();
            JsonObject labels = NewsServer.data().getAsJsonObject("newsLabels");
            for (String label : r.param("codeNames", "").split(",")) {
                if (labels.has(label.trim())) {
                    labels.getAsJsonArray(label.trim()).forEach(id -> ids.add(id.getAsString()));
                }
            }
            JsonArray items = new JsonArray();
            ids.forEach(id -> items.add(item(id)));
            return page(items, "list", r);
        });
        NewsServer.on("/contentapi/api/topic/getTopicGroupContents", r -> {
            JsonObject group = byId("topicGroups", r.param("groupId", ""));
            return group == null ? null : page(items(group), "list", r);
        });
        NewsServer.on("/contentapi/api/topic/getTopicContents", r -> {
            JsonObject topic = byId("topics", r.param("topicId", ""));
            return topic == null ? null : page(items(topic), "list", r);
        });
        NewsServer.on("/json/topic/*", r -> {
            String path = r.path.substring(1);
            JsonObject topic = byField("topics", "detailJsonPath", path);
            JsonObject owner = topic != null ? topic : byField("topicGroups", "groupJsonUrl", path);
            if (owner == null || (owner.has("published") && !owner.get("published").getAsBoolean())) {
                return null;
            }
            JsonObject answer = page(items(owner), "contentList", r);
            JsonObject detail = new JsonObject();
            detail.add("id", owner.get("id"));
            detail.add("title", owner.get("title"));
            detail.addProperty("detailJsonPath", path);
            detail.add("version", owner.get("version"));
            answer.add("topicDetail", detail);
            return answer;
        });
    }

    private static JsonObject item(String id) {
        for (JsonElement e : NewsServer.data().getAsJsonArray("news")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no news item " + id);
    }

    private static JsonArray items(JsonObject owner) {
        JsonArray items = new JsonArray();
        owner.getAsJsonArray("items").forEach(id -> items.add(item(id.getAsString())));
        return items;
    }

    private static JsonObject byId(String key, String id) {
        return byField(key, "id", id);
    }

    private static JsonObject byField(String key, String field, String value) {
        for (JsonElement e : NewsServer.data().getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The page pageNum (from 1) of pageSize items under listKey, with the paging. */
    private static JsonObject page(JsonArray all, String listKey, NewsServer.Request r) {
        int pageNum = r.intParam("pageNum", 1);
        int pageSize = r.intParam("pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add(listKey, list);
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("total", all.size());
        return answer;
    }
}
