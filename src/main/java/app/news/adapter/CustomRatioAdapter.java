package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

/** The news of a channel as grid cells whose image has the channel's aspect ratio (e.g. "3:4") and channel cover. */
public class CustomRatioAdapter extends BaseAdapter {
    private String customRatio;
    private String channelId;

    public CustomRatioAdapter(Context context) {
        super(context);
        addItemType(TYPE_NEWS, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    public String getCustomRatio() {
        return customRatio;
    }

    public void setCustomRatio(String customRatio) {
        this.customRatio = customRatio;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
