package input;

import android.content.Context;
import android.os.Vibrator;

/**
 * System services the keyboard and its settings share, looked up once through the running
 * application when the class is first used.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    /** The system vibrator, null where there is none. */
    public Vibrator vibrator;

    private ServiceRegistry() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        } catch (ReflectiveOperationException e) {
            vibrator = null;
        }
    }
}
