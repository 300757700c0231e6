package service.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;

import com.google.android.gms.internal.ads.q5_2;

public final class ConnectionStatusProxy extends q5_2 implements ConnectionStatus {
    public ConnectionStatusProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final boolean isEnabled() throws RemoteException {
        Parcel ret = this.Q(this.T(), 7);
        int status = ParcelHelper.initMarker;
        // Any nonzero reply int means enabled. The reply parcel is recycled before the result is
        // returned.
        boolean info = ret.readInt() != 0;
        ret.recycle();
        return info;
    }
}
