package audioplayer;

import android.app.Activity;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

/** Holds the audio player of the news lists (reading a list aloud) while one plays. */
public class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    private ListAudioPlayer listAudioPlayer;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The list player, or null when none was started. */
    public ListAudioPlayer getListAudioPlayer() {
        return listAudioPlayer;
    }

    public static void release() {
        INSTANCE.listAudioPlayer = null;
    }

    /** Back stops a playing list player first. */
    public static boolean handleBackPressed(Activity activity) {
        ListAudioPlayer player = INSTANCE.listAudioPlayer;
        if (player != null && player.isPlaying()) {
            player.stop();
            return true;
        }
        return false;
    }
}
