package mm;

import android.content.Context;

import com.dravator.basic.common.utils.PreferenceUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.google.gson.Gson;

/** The district channel the user picked (a launcher shortcut), kept for the district tab. */
public class ChannelStorage {
    public static final String KEY_QUXIAN_CHANNEL = "KEY_GNH_QUXIAN_CHANNEL";
    public static final String KEY_QUXIAN_CHANNEL_NAME = "KEY_GNH_QUXIAN_CHANNEL_NAME";

    public static void save(Context context, ChannelBean channel) {
        PreferenceUtils.putString(context, KEY_QUXIAN_CHANNEL, new Gson().toJson(channel));
        PreferenceUtils.putString(context, KEY_QUXIAN_CHANNEL_NAME, channel.getName());
    }
}
