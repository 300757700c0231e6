package input;

import android.view.inputmethod.EditorInfo;

/** The editor an input session is for, whether it runs full screen, and the owning package. */
public final class InputSession {
    public final EditorInfo editorInfo;
    public final boolean fullscreen;
    public final String packageName;

    public InputSession(EditorInfo editorInfo, boolean fullscreen, String packageName) {
        this.editorInfo = editorInfo;
        this.fullscreen = fullscreen;
        this.packageName = packageName;
    }
}
