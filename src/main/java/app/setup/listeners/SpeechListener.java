package app.setup.listeners;

/** Receives what the recognizer heard; an empty string when nothing was understood. */
public interface SpeechListener {
    void commitText(String text);
}
