package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

/** A district channel was picked (a launcher shortcut): the district tab shows it. */
public class QuXianEvent {
    public final ChannelBean channel;

    public QuXianEvent(ChannelBean channel) {
        this.channel = channel;
    }
}
