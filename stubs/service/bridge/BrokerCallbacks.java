// Stand-in for the Play services callbacks binder that a service broker answers on.
package service.bridge;

import binder.BaseBinderStub;

public class BrokerCallbacks extends BaseBinderStub {
    public BrokerCallbacks() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }
}
