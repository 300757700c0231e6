package start;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.inputmethod.latin.KeyboardStarter;
import com.obdarel.eazytype.malya.free.stt.SpeachView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme.ThemeOption;

/** Starts the keyboard service as the system does and prints what its speech panel shows. */
@RunWith(RobolectricTestRunner.class)
public class StartKeyboard {

    @Test
    public void start() {
        KeyboardStarter keyboard = new KeyboardStarter("com.example.notes", false).showPanel();
        SpeachView panel = keyboard.panel;
        System.out.println("Keyboard service started; editor: com.example.notes; input view: speech panel");
        System.out.println("Theme: " + ThemeOption.resolve(keyboard.ime).name + String.format(", background #%08X",
                ((ColorDrawable) panel.getBackground()).getColor()));
        print(panel, "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(indent + id + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
