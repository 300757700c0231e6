// Stand-in for Play Billing's holder of its two purchase broadcast receivers.
package broadcast;

import android.content.Context;

import purchases.ServiceHolder;

public final class BroadcastManager {
    public ServiceHolder firstReceiver;
    public ServiceHolder secondReceiver;
    public Context context;
}
