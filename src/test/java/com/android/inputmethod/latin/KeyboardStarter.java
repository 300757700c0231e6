/*
 * Brings up LatinIME under Robolectric as the system would. It can grant microphone permission,
 * then builds the service and starts input on a real EditText through a wrapped connection under a
 * chosen editor package name. showPanel then creates and installs the input view. Content the
 * keyboard commits, such as stickers, is captured in contents rather than reaching the editor.
 */
package com.android.inputmethod.latin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.setup.listeners.SpeechManager;
import com.obdarel.eazytype.malya.free.stt.SpeachView;

/** Starts the keyboard as the system does: creates the service, starts input on an editor, creates the input view. */
public final class KeyboardStarter {
    public final LatinIME ime;
    public final EditText editor;
    public final List<InputContentInfo> contents = new ArrayList<>();
    public SpeachView panel;

    public KeyboardStarter(String editorPackage, boolean micAllowed) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission must be granted before the service is created, so that code reading it at
        // startup sees it.
        if (micAllowed) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // Clears the static SpeechManager so this start does not reuse one set up earlier in the
        // same process.
        SpeechManager.instance = null;
        ime = Robolectric.buildService(LatinIME.class).create().get();
        editor = new EditText(app);
        EditorInfo info = new EditorInfo();
        // Overrides only commitContent; all other calls go to the editor's own connection, so
        // committed text still lands in the EditText.
        InputConnectionWrapper connection = new InputConnectionWrapper(editor.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                return contents.add(content);
            }
        };
        // Set before startInput so the keyboard sees the package name when input starts, which is
        // what picks the sticker format.
        info.packageName = editorPackage;
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
    }

    public KeyboardStarter showPanel() {
        panel = (SpeachView) ime.onCreateInputView();
        ime.setInputView(panel);
        // Runs the tasks posted to the main thread while the view was created, so the panel is
        // fully set up when the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }
}
