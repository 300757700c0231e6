/*
 * Tests the service bridge classes against in-process Binders under Robolectric. Each fake Binder
 * checks the interface token and then either answers or records what the proxy wrote, while the
 * Handler subclass captures whatever status deliverResult hands it. Every test builds its own
 * client and Binder, so none depends on another's order.
 */
package service.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import status.ResultStatus;

@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    /**
     * Status stays null until onResultStatus runs, so a null after deliverResult means nothing was
     * delivered.
     */
    static class Handler extends ServiceResultHandler {
        final boolean ready;
        ResultStatus status;

        Handler(ServiceClient client, int code, Bundle extras, boolean ready) {
            super(client, code, extras);
            this.ready = ready;
        }

        @Override
        public void onResultStatus(ResultStatus status) {
            this.status = status;
        }

        @Override
        public boolean isReady() {
            return ready;
        }
    }

    @Test
    public void isEnabledReadsTheAnswerToTransactionSeven() throws Exception {
        // A one-element array lets the test change the answer after the anonymous Binder has
        // captured it, since captured locals must be effectively final.
        int[] answer = {1};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.Status");
                reply.writeNoException();
                reply.writeInt(code == 7 ? answer[0] : 0);
                return true;
            }
        };
        ConnectionStatusProxy proxy = new ConnectionStatusProxy(remote, "test.Status", 0);
        assertTrue(proxy.isEnabled());
        // Flipping the answer shows that isEnabled reads each reply afresh rather than keeping the
        // first one.
        answer[0] = 0;
        assertFalse(proxy.isEnabled());
    }

    @Test
    public void getServiceSendsTokenCallbacksAndRequestAsFortySixAndRethrows() {
        BrokerCallbacks callbacks = new BrokerCallbacks();
        List<Object> seen = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // Reads must follow the proxy's write order; the expected list below fixes that
                // order as code, callbacks binder, 1, service id, package.
                seen.addAll(Arrays.asList(code, data.readStrongBinder(), data.readInt(), data.readInt(), data.readString()));
                throw new RemoteException("broker gone");
            }
        };
        try {
            new GmsServiceBrokerProxy(remote).getService(callbacks, new ServiceRequest(12, "test.app", new Bundle()));
            // fail() throws AssertionError, which is an Error, so the catch below cannot swallow
            // it and a call that returns normally still fails the test.
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof RemoteException);
        }
        assertEquals(Arrays.asList(46, callbacks, 1, 12, "test.app"), seen);
    }

    @Test
    public void deliverResultReportsNotReadyAsEightAndOtherCodesWithTheirIntent() {
        ServiceClient client = new ServiceClient();
        Handler notReady = new Handler(client, 0, null, false);
        notReady.deliverResult();
        assertEquals(8, notReady.status.code);
        Handler ready = new Handler(client, 0, null, true);
        ready.deliverResult();
        // A ready handler with code 0 gets nothing delivered, so status stays null.
        assertNull(ready.status);

        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        Bundle extras = new Bundle();
        // The handler takes the intent from the pendingIntent extra; assertSame below shows the
        // same object reaches the status.
        extras.putParcelable("pendingIntent", intent);
        Handler failed = new Handler(client, 6, extras, true);
        failed.deliverResult();
        assertEquals(6, failed.status.code);
        assertSame(intent, failed.status.pendingIntent);
    }

    @Test
    public void unregisterRemovesOnlyThatHandler() {
        ServiceClient client = new ServiceClient();
        Handler kept = new Handler(client, 0, null, true);
        Handler gone = new Handler(client, 0, null, true);
        client.activeHandlers.addAll(Arrays.asList(kept, gone));
        // Removes gone alone; the list must then equal [kept] element by element.
        gone.unregister();
        assertEquals(Arrays.asList(kept), client.activeHandlers);
    }
}
