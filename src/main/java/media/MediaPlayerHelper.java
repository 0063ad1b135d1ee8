package media;

/**
 * The app's audio playback. No audio player is in this build yet, so there is no player to stop.
 */
public class MediaPlayerHelper {
    public static void stop() {
    }
}
