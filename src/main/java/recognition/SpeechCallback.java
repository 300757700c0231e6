/*
 * Reduces the recognizer's callbacks to one outcome. onResults takes the first recognized string
 * and onError yields an empty string. Both go through finish, which hides the progress view and
 * passes the text to the listener. Both fields are set from outside, and a null field just skips
 * its step. The other callbacks do nothing.
 */
package recognition;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.obdarel.eazytype.malya.free.stt.ui.SpeechProgressView;

import java.util.ArrayList;

import app.setup.listeners.SpeechListener;

/** Hands the recognizer's outcome to the current listener: the best result, or "" on an error. */
public class SpeechCallback implements RecognitionListener {
    public SpeechListener listener;
    public SpeechProgressView progressView;

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // A null bundle, a missing list and an empty list all become "", the same value an error
        // gives, so the listener cannot tell these cases apart.
        finish(texts == null || texts.isEmpty() ? "" : texts.get(0));
    }

    @Override
    public void onError(int error) {
        finish("");
    }

    private void finish(String text) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.commitText(text);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
