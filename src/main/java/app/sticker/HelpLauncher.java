package app.sticker;

import android.app.Activity;
import android.content.Intent;

import com.obdarel.eazytype.malya.free.setup.HowToWriteActivity;

/**
 * Opens the how-to-write help screen from the settings screens' toolbar logo.
 */
public final class HelpLauncher {
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HowToWriteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
