/*
 * Starts one-shot system speech recognition with the panel's locale and extra options. One
 * recognizer is created on first use and kept, and one shared callback is wired to it. Each call
 * points that callback at the newest listener and progress view before listening starts. A missing
 * recognition service and a refusal to listen are each turned into a checked exception for the
 * caller.
 */
package app.setup.listeners;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Toast;

import com.obdarel.eazytype.malya.free.stt.GoogleVoiceTypingDisabledException;
import com.obdarel.eazytype.malya.free.stt.SpeechRecognitionNotAvailable;
import com.obdarel.eazytype.malya.free.stt.ui.SpeechProgressView;

import java.util.Locale;
import java.util.Map;

import recognition.RecognizerFactory;
import recognition.SpeechCallback;
import tts.SpeechOptions;

/** Runs the system speech recognizer for the speech panel, in the panel's language. */
public class SpeechManager {

    public static SpeechManager instance;

    public final Context context;
    public final RecognizerFactory recognizerFactory;
    public final SpeechCallback callback;
    public final SpeechOptions options;
    /**
     * Null until the first startListening call, then reused by every later call.
     */
    private SpeechRecognizer recognizer;

    public SpeechManager(Context context, RecognizerFactory recognizerFactory, SpeechCallback callback, SpeechOptions options) {
        this.context = context;
        this.recognizerFactory = recognizerFactory;
        this.callback = callback;
        this.options = options;
    }

    /**
     * The intent is built anew on each startListening call, so a new locale only affects the next
     * call. It also changes the shared options object itself.
     */
    public void setLocale(Locale locale) {
        options.locale = locale;
    }

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Listens once; the best result, or "" on an error, goes to the listener. */
    public void startListening(SpeechProgressView progressView, SpeechListener listener)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        // Checked before the factory runs, so no recognizer is ever created on a device without a
        // recognition service.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new SpeechRecognitionNotAvailable();
        }
        // The callback is registered only when the recognizer is made, so later calls reuse that
        // link and just retarget the callback's fields.
        if (recognizer == null) {
            recognizer = recognizerFactory.create(context);
            recognizer.setRecognitionListener(callback);
        }
        callback.listener = listener;
        callback.progressView = progressView;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // For example, a locale of ml with country IN gives the tag "ml-IN".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, options.locale.toLanguageTag());
        // These extras go in after the language, so an extras entry with the EXTRA_LANGUAGE key
        // replaces the locale tag set above.
        for (Map.Entry<String, String> extra : options.extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        try {
            recognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new GoogleVoiceTypingDisabledException();
        }
        // Reached only when listening started without an exception, so a failed start leaves the
        // progress view as it was.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }
}
