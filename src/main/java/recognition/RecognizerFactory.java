/*
 * Wraps SpeechRecognizer.createSpeechRecognizer so callers get the platform recognizer for a
 * context.
 */
package recognition;

import android.content.Context;
import android.speech.SpeechRecognizer;

/** Creates the system speech recognizer. */
public class RecognizerFactory {
    public SpeechRecognizer create(Context context) {
        return SpeechRecognizer.createSpeechRecognizer(context);
    }
}
