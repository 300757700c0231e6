/*
 * Wraps a remote broker binder and makes one synchronous call that passes a callbacks binder and a
 * service request to it. Both parcels are recycled in a finally block. Any failure, checked or
 * not, is rethrown unchecked, so callers need not declare RemoteException.
 */
package service.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import parcel.ParcelWriter;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(BrokerCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel requestParcel = Parcel.obtain();
            Parcel response = Parcel.obtain();
            try {
                requestParcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                requestParcel.writeStrongBinder(callbacks);
                // Writes 1 before the request, the usual marker that a non-null parcelable
                // follows.
                requestParcel.writeInt(1);
                ParcelWriter.write(request, requestParcel, 0);
                remote.transact(46, requestParcel, response, 0);
                // Rethrows any exception the remote side wrote into the reply.
                response.readException();

            } finally {
                response.recycle();
                requestParcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
