package tts;

/** The speech engine's settings, as TtsService hands them out. */
public class TtsConfig {
}
