package helpers;

import java.util.HashMap;

import com.dravator.basic.common.utils.AppStatisticUtils;

/** Analytics of media accounts: a follow or unfollow (followed: the state after the tap) from a place (1 a list). */
public class MediaStatisticUtils {

    public static void reportFollow(boolean followed, int from, String mediaId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mediaId", mediaId);
        params.put("from", String.valueOf(from));
        AppStatisticUtils.getInstance().logEvent(followed ? "media_follow" : "media_unfollow", params);
    }
}
