package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dravator.basic.dao.model.response.ChannelBean;

/** A list header offering the areas of a local channel; the listener hears the area picked. */
public abstract class BaseAreaHeader extends LinearLayout {
    protected OnChannelSelectedListener listener;

    public BaseAreaHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(ChannelBean channel);
    }
}
