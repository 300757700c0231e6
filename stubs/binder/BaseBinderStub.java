// Stand-in for the Play services binder stub base: a local Binder that is its own interface.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseBinderStub extends Binder implements IInterface {
    public BaseBinderStub(String descriptor) {
        if (descriptor != null) attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
