package textinput;

import android.widget.EditText;

public final class InputHelper {

    /** Sets target to source's text followed by s, built in sb. */
    public static void appendText(EditText target, StringBuilder sb, String s, EditText source) {
        sb.append(source.getText().toString());
        sb.append(s);
        target.setText(sb.toString());
    }
}
