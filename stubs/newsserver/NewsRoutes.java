// Part of the news-server stand-in: the news lists of the channels and what readers do with their items. Items are
// the data set's "news" entries (an entry flagged "banner" is a banner of its channel, one with a "cardId" belongs
// to that style card, one with a "styleCardBean" is a card, filled with its contents when served). Lists are
// paged (pageNum, pageSize: {"list", "pageNum", "pageSize", "total"}); an unknown channel or card is a 404.
// Praise, collect, follow and advert exposures change the counters of the data set; the stand-in serves one reader.
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register() {
        NewsServer.on("/contentapi/api/content/getContentList", r -> page(items(i -> isListed(i) && channel(i, r.param("channelId", ""))), r));
        NewsServer.on("/contentapi/api/content/getCarouselList", r -> {
            String channelId = r.param("channelId", "");
            return items(i -> channel(i, channelId)).isEmpty() ? null : list(items(i -> channel(i, channelId) && flag(i, "banner")));
        });
        NewsServer.on("/contentapi/api/styleCard/getStyleCardContentList", r -> page(cardContents(r.param("styleCardId", "")), r));
        NewsServer.on("/contentapi/api/content/getChannelAllContents", r -> {
            JsonArray channels = NewsServer.data().getAsJsonObject("newsVirtualChannels").getAsJsonArray(r.param("channelCode", ""));
            return channels == null ? null : page(items(i -> isListed(i) && channels.contains(i.get("channelId"))), r);
        });
        NewsServer.on("/auxiliaryapi/api/read/getStatisticsCountBatch", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.param("ids", "").split(",")) {
                JsonObject item = find(id);
                if (item != null) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("beanId", id);
                    bean.addProperty("readCount", count(item, "readNum"));
                    bean.addProperty("praiseCount", count(item, "praiseNum"));
                    bean.addProperty("collectCount", count(item, "collectNum"));
                    bean.addProperty("praise", flag(item, "praised"));
                    bean.addProperty("collected", flag(item, "collected"));
                    list.add(bean);
                }
            }
            return list(list);
        });
        NewsServer.on("/contentapi/api/content/addPraise", r -> mark(r.param("id", r.param("contentId", "")), "praiseNum", "praised", true));
        NewsServer.on("/contentapi/api/content/delPraise", r -> mark(r.param("id", r.param("contentId", "")), "praiseNum", "praised", false));
        NewsServer.on("/contentapi/api/content/collect", r -> mark(r.param("contentId", ""), "collectNum", "collected", true));
        NewsServer.on("/contentapi/api/content/deleteCollect", r -> {
            JsonObject answer = null;
            for (String id : r.param("contentIds", "").split(",")) {
                answer = answer == null ? mark(id, "collectNum", "collected", false) : answer;
            }
            return answer;
        });
        NewsServer.on("/mediaapi/api/media/subscribe", r -> followMedia(r.param("mediaId", ""), true));
        NewsServer.on("/mediaapi/api/media/unsubscribe", r -> followMedia(r.param("mediaId", ""), false));
        NewsServer.on("/cityapi/user/follow", r -> follow("userFollows", r.param("followUserId", ""), true));
        NewsServer.on("/cityapi/user/unfollow", r -> follow("userFollows", r.param("followUserId", ""), false));
        NewsServer.on("/json/pop/channelPop.json", r -> NewsServer.data().get("channelPop"));
        NewsServer.on("/advert/exposure", r -> {
            JsonObject exposures = object("advertExposures");
            String id = r.param("advertId", "");
            exposures.addProperty(id, exposures.has(id) ? exposures.get(id).getAsInt() + 1 : 1);
            return exposures;
        });
        NewsServer.on("/h5/news/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject item = find(name.replace(".html", ""));
            return item == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + item.get("title").getAsString()
                    + "</title></head><body><h2>" + item.get("title").getAsString() + "</h2><p>" + item.get("publishTime").getAsString()
                    + "</p></body></html>";
        });
    }

    private static List<JsonObject> items(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : NewsServer.data().getAsJsonArray("news")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean isListed(JsonObject item) {
        return !flag(item, "banner") && !item.has("cardId");
    }

    private static boolean channel(JsonObject item, String channelId) {
        return channelId.equals(item.get("channelId").getAsString());
    }

    private static boolean flag(JsonObject item, String name) {
        return item.has(name) && item.get(name).getAsBoolean();
    }

    private static int count(JsonObject item, String name) {
        return item.has(name) ? item.get(name).getAsInt() : 0;
    }

    private static JsonObject find(String id) {
        List<JsonObject> found = items(i -> id.equals(i.get("id").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject object(String key) {
        if (!NewsServer.data().has(key)) {
            NewsServer.data().add(key, new JsonObject());
        }
        return NewsServer.data().getAsJsonObject(key);
    }

    private static List<JsonObject> cardContents(String cardId) {
        return find(cardId) == null ? null : items(i -> i.has("cardId") && cardId.equals(i.get("cardId").getAsString()));
    }

    /** An item as served: a card gets its contents. */
    private static JsonObject served(JsonObject item) {
        JsonObject copy = item.deepCopy();
        if (copy.has("styleCardBean")) {
            JsonArray contents = new JsonArray();
            cardContents(item.get("id").getAsString()).forEach(contents::add);
            copy.getAsJsonObject("styleCardBean").add("contentList", contents);
        }
        return copy;
    }

    private static JsonObject list(Iterable<?> items) {
        JsonArray list = new JsonArray();
        for (Object item : items) {
            list.add(item instanceof JsonObject ? served((JsonObject) item) : (JsonElement) item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static JsonObject page(List<JsonObject> all, NewsServer.Request r) {
        if (all == null || all.isEmpty()) {
            return null;
        }
        int pageNum = r.intParam("pageNum", 1);
        int pageSize = r.intParam("pageSize", 10);
        int from = Math.min((pageNum - 1) * pageSize, all.size());
        JsonObject answer = list(all.subList(from, Math.min(from + pageSize, all.size())));
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("total", all.size());
        return answer;
    }

    /** Praise or collect (on) of an item, or their undoing: its counter and the reader's mark change. */
    private static JsonObject mark(String id, String counter, String mark, boolean on) {
        JsonObject item = find(id);
        if (item == null) {
            return null;
        }
        if (flag(item, mark) != on) {
            item.addProperty(counter, Math.max(0, count(item, counter) + (on ? 1 : -1)));
            item.addProperty(mark, on);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty(counter, count(item, counter));
        return answer;
    }

    private static JsonObject followMedia(String mediaId, boolean on) {
        for (JsonObject item : items(i -> i.has("mediaBean") && mediaId.equals(i.getAsJsonObject("mediaBean").get("mediaId").getAsString()))) {
            item.getAsJsonObject("mediaBean").addProperty("isSubScribe", on ? 1 : 0);
        }
        return follow("mediaFollows", mediaId, on);
    }

    private static JsonObject follow(String key, String targetId, boolean on) {
        if (targetId.isEmpty()) {
            return null;
        }
        JsonObject follows = object(key);
        follows.addProperty(targetId, on);
        JsonObject answer = new JsonObject();
        answer.addProperty("_response", on ? "followed" : "unfollowed");
        return answer;
    }
}
