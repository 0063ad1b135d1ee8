package json;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    /** null when the text is empty or not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
