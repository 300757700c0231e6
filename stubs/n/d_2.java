// Stand-in for AppCompat's ContextThemeWrapper: a context with its own theme.
package n;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class d_2 extends ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
