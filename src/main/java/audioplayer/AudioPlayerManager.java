package audioplayer;

import android.app.Activity;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

/** Holds the audio player started from a news list. This program has no audio player screen, so none is started. */
public class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    private ListAudioPlayer listAudioPlayer;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The list's player, or null when none was started. */
    public ListAudioPlayer getListAudioPlayer() {
        return listAudioPlayer;
    }

    public static void release() {
        INSTANCE.listAudioPlayer = null;
    }

    /** Back goes first to the player's full-screen panel when one is open; this program has none. */
    public static boolean handleBackPressed(Activity activity) {
        return false;
    }
}
