package video;

/**
 * The app's video playback. No video player is in this build yet, so there is no player to release.
 */
public class VideoPlayerHelper {
    public static void release() {
    }
}
