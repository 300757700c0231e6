// Stand-in for Play Billing's purchase broadcast receiver; the stand-in sends no broadcasts.
package purchases;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ServiceHolder extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
