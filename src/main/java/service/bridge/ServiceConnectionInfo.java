/*
 * Binder interface exposing a remote connection's info handle and its version.
 */
package service.bridge;

import android.os.IInterface;

import remote.ObjectHandle;

public interface ServiceConnectionInfo extends IInterface {
    ObjectHandle getConnectionInfo();

    int getVersion();
}
