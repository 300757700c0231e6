package keyboard;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.malya.free.R;

/** The keyboard shown by the service, known by its element id. */
public final class KeyboardSession {

    public static final class KeyboardId {
        public final int elementId;

        public KeyboardId(int elementId) {
            this.elementId = elementId;
        }
    }

    public static final class Keyboard {
        public final KeyboardId id;

        public Keyboard(KeyboardId id) {
            this.id = id;
        }
    }

    private final LatinIME service;
    private Keyboard keyboard;

    public KeyboardSession(LatinIME service) {
        this.service = service;
    }

    /** The current keyboard, or null before the first switch. */
    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void switchToKeyboard(int elementId) {
        keyboard = new Keyboard(new KeyboardId(elementId));
    }

    /** The input view's height once laid out, else the panel's default height. */
    public int getKeyboardHeight() {
        View view = service.inputView;
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return service.getResources().getDimensionPixelSize(R.dimen.speech_panel_height);
    }
}
