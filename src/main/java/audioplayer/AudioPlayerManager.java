package audioplayer;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

/** Holds the audio player started from a news list. This program has no audio player screen, so none is started. */
public class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The list's player, or null when none was started. */
    public ListAudioPlayer getListAudioPlayer() {
        return null;
    }
}
