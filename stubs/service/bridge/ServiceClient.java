// Stand-in for the Play services client that holds a connection's state and its result handlers.
package service.bridge;

import android.os.IInterface;

import java.util.ArrayList;

public class ServiceClient {
    public final ArrayList<ServiceResultHandler> activeHandlers = new ArrayList<>();
    public int state;
    public IInterface service;

    public void updateState(int state, IInterface service) {
        synchronized (this) {
            this.state = state;
            this.service = service;
        }
    }
}
