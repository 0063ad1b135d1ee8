// Part of the news-server stand-in: the account calls of the settings screen. Logout signs the data set's user of
// the request's userId out (an unknown or already signed-out user gets a 404); the personalised-recommendation
// switch is kept on the user named, or on the data set's guest entry when no user is named, and answered back.
package newsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register() {
        NewsServer.on("/userapi/api/user/loginOut", r -> {
            JsonObject user = user(r.param("userId", ""));
            if (user == null || !user.get("online").getAsBoolean()) {
                return null;
            }
            user.addProperty("online", false);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("_response", "退出成功");
            return out;
        });
        NewsServer.on("/userapi/api/user/updateRecommendSwitch", r -> {
            JsonObject user = user(r.param("userId", ""));
            JsonObject owner = user != null ? user : NewsServer.data().getAsJsonObject("guest");
            owner.addProperty("recommendSwitch", r.intParam("recommendSwitch", 1) == 1 ? 1 : 0);
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.add("recommendSwitch", owner.get("recommendSwitch"));
            return out;
        });
    }

    private static JsonObject user(String id) {
        for (JsonElement e : NewsServer.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
