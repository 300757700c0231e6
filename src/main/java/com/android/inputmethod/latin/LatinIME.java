package com.android.inputmethod.latin;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.obdarel.eazytype.malya.free.R;
import com.obdarel.eazytype.malya.free.views.MagicTextView;

import input.TextSink;
import keyboard.KeyboardSession;
import theme.ThemeOption;

/**
 * The keyboard service. Its input view is the speech panel; the statics below are how the panel,
 * the sticker helpers and the settings screens reach the running service.
 */
public class LatinIME extends InputMethodService {

    public static LatinIME instance;
    public static Messenger messenger;
    public static MagicTextView magicTextView;
    public static TextSink textSink;
    /** The keyboard the service shows. */
    public static KeyboardSession keyboardSwitcher;

    public final InputLogic inputLogic = new InputLogic();
    /** The suggestion strip of the input view; null while the input view has none. */
    public View suggestionStripView;
    public View inputView;
    /** The id of the keyboard theme the input view was built with. */
    private int inputViewThemeId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        keyboardSwitcher = new KeyboardSession(this);
        textSink = inputLogic.connection;
        messenger = new Messenger(this);
    }

    @Override
    public View onCreateInputView() {
        inputViewThemeId = ThemeOption.resolve(this).id;
        inputView = getLayoutInflater().inflate(R.layout.speech_input_view, null);
        return inputView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        textSink.inputConnection = getCurrentInputConnection();
        if (attribute != null && attribute.packageName != null) {
            getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE)
                    .edit().putString("targetApppackage", attribute.packageName).apply();
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The service outlives a theme pick: rebuild the input view when another theme is chosen.
        if (inputView != null && ThemeOption.resolve(this).id != inputViewThemeId) {
            setInputView(onCreateInputView());
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        textSink.inputConnection = null;
    }

    /** Shows short messages from the keyboard. */
    public static final class Messenger {
        private final Context context;

        public Messenger(Context context) {
            this.context = context;
        }

        public void showToast(String text) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }
}
