/*
 * Immutable event bundling a video tag, a list position and a backFullScreen flag. All three are
 * fixed in the constructor and returned as given, with no check that the position is in range.
 */
package com.dravator.basic.dao.model.events;

public class NewsListVideoAutoPlayEvent {
    private final String videoTag;
    private final int position;
    private final boolean backFullScreen;

    public NewsListVideoAutoPlayEvent(String videoTag, int position, boolean backFullScreen) {
        this.videoTag = videoTag;
        this.position = position;
        this.backFullScreen = backFullScreen;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }
}
