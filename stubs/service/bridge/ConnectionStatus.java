// Stand-in for the Play services binder interface that tells whether a service is enabled.
package service.bridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface ConnectionStatus extends IInterface {
    boolean isEnabled() throws RemoteException;
}
