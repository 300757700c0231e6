/*
 * Binder proxy that asks a remote service whether it is enabled.
 */
package service.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseBinderProxy;

public final class ConnectionStatusProxy extends BaseBinderProxy implements ConnectionStatus {
    public ConnectionStatusProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }

    public final boolean isEnabled() throws RemoteException {
        // Sends transaction code 7 with the base class's request. A nonzero int in the reply means
        // true, and the reply is recycled after it is read.
        Parcel reply = transactAndReadReply(obtainRequest(), 7);
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}
