// Stand-in for Play Billing's connection to the billing service. The stand-in binds no service.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingClientStateListener stateListener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Empty here, whereas Play Billing's connection uses the bound service to finish setup.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            disconnected = true;
        }
    }
}
