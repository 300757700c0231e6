/*
 * Abstract ConnectionStatus binder stub whose base receives null; SUCCESS is 0.
 */
package service.bridge;

import binder.BaseBinderStub;

public abstract class ServiceStubBase extends BaseBinderStub implements ConnectionStatus {
    protected ServiceStubBase() {
        super(null);
    }

    public static final int SUCCESS = 0;
}
