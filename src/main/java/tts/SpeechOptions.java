package tts;

import java.util.Locale;
import java.util.Map;

/** Settings of a recognition: its language, mode, extra intent values and a speech engine to silence. */
public class SpeechOptions {
    public Locale locale;
    public int recognitionMode;
    public Map<String, String> extras;
    /** A TextToSpeech to stop before listening, or null. */
    public Object ttsEngine;
}
