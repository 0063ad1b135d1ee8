package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.ChannelBean;

/** What a channel is, from its data. */
public class ChannelCacheUtils {
    /** The content type of a channel made of style cards. */
    public static final int CONTENT_TYPE_STYLE_CARD = 3;

    public static boolean isStyleCardChannel(ChannelBean channel) {
        return channel != null && channel.getContentType() == CONTENT_TYPE_STYLE_CARD;
    }
}
