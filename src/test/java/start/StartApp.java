/*
 * Locates the launcher activity whose label equals the application's label, drives it through
 * Robolectric's lifecycle and prints its visible widgets. It then starts the keyboard's speech
 * panel and prints its theme, background colour and widgets. Both screens go through the same
 * recursive print walker.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.android.inputmethod.latin.KeyboardStarter;
import com.obdarel.eazytype.malya.free.stt.SpeachView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.ThemeOption;

/**
 * Starts the app as its host does: the launcher entry that carries the app's own name, found
 * through the package manager, then prints what its screen shows; then starts the keyboard
 * service as the system does and prints what its speech panel shows. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        CharSequence appName = context.getApplicationInfo().loadLabel(pm);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Only the first matching entry is kept; if none matches, launcher stays null and the next
        // statement throws NullPointerException.
        ResolveInfo launcher = null;
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            if (launcher == null && appName.equals(info.loadLabel(pm))) {
                launcher = info;
            }
        }
        main.setClassName(context, launcher.activityInfo.name);
        Class<? extends Activity> screen =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the window's view tree
        // exists before it is printed.
        Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        System.out.println("Started " + launcher.activityInfo.name + " (\"" + appName + "\")");
        print(activity.getWindow().getDecorView());

        KeyboardStarter keyboard = new KeyboardStarter("com.example.notes", false).showPanel();
        SpeachView panel = keyboard.panel;
        System.out.println("Keyboard service started; editor: com.example.notes; input view: speech panel");
        // The cast needs a ColorDrawable background; %08X prints the ARGB int as eight hex digits,
        // so opaque white, -1, appears as FFFFFFFF.
        System.out.println("  Theme: " + ThemeOption.resolve(keyboard.ime).name + String.format(", background #%08X",
                ((ColorDrawable) panel.getBackground()).getColor()));
        print(panel);
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because Button extends TextView; a button prints even
        // with empty text, while an empty plain TextView prints nothing.
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "] button, "
                    + (view.isEnabled() ? "enabled" : "disabled"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
