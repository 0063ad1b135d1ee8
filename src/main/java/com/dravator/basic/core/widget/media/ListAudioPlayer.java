package com.dravator.basic.core.widget.media;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist of the audio player started from a news list (page: the list's identity hash): the items it plays and
 * the one playing. This program has no audio engine; it keeps the list as the lists update it.
 */
public class ListAudioPlayer {
    private final List<NewsItemBean> playList = new ArrayList<>();
    private final List<NewsItemBean> voicePlayList = new ArrayList<>();
    private int pageIdentityHashCode;
    private int position;

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public String getCurrentPositionId() {
        return position < playList.size() ? playList.get(position).getId() : null;
    }

    /** The index of the item with this id in list, or 0. */
    public int findPosition(List<NewsItemBean> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), id)) {
                return i;
            }
        }
        return 0;
    }

    public void setPlayList(List<NewsItemBean> list, int position) {
        playList.clear();
        playList.addAll(list);
        this.position = position;
    }

    public void setVoicePlayList(List<NewsItemBean> list) {
        voicePlayList.clear();
        voicePlayList.addAll(list);
    }
}
