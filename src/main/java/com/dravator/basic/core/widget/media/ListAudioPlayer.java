package com.dravator.basic.core.widget.media;

import android.media.MediaPlayer;

/** Plays the audio of a news list, one item after another. */
public class ListAudioPlayer {
    private MediaPlayer player;

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
