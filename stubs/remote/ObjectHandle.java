// Stand-in for the Play services handle that wraps an object passed across a binder.
package remote;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
}
