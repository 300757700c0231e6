package input;

import android.view.inputmethod.InputConnection;

/** Writes text into the editor the keyboard is connected to. */
public final class TextSink {
    /** The current editor's connection; null while no input is started. */
    public InputConnection inputConnection;

    /** Commits the text when connected; otherwise drops it. */
    public void commitText(String text) {
        if (inputConnection != null) {
            inputConnection.commitText(text, 1);
        }
    }
}
