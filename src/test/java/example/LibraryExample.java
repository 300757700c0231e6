/*
 * Drives each library piece by hand and prints what it returns. Events pass through two
 * EventForwarders to a printing dispatcher, and two in-process Binders answer the proxies'
 * transactions. A result handler is delivered and unregistered, and a temporary file is read back
 * through the fetch coroutine. The sections share no state, but in the handler section the add
 * must come before unregister for the final count to show a removal.
 */
package example;

import analytics.EventForwarder;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.fetch.FetchService;
import app.fetch.FetchSource;
import app.fetch.FetchSuspendLambdaKt;
import app.request.FetchRequest;

import forwarding.ForwardingTarget;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.EventDispatcher;
import relay.Subscription;

import service.bridge.BrokerCallbacks;
import service.bridge.ConnectionStatusProxy;
import service.bridge.GmsServiceBrokerProxy;
import service.bridge.ServiceClient;
import service.bridge.ServiceRequest;
import service.bridge.ServiceResultHandler;

import status.ResultStatus;

/**
 * The README's example (not a test): runs the library parts on made-up input and prints what comes
 * back. Parcel and Binder work only on Robolectric, so it runs there:
 * mvn -B -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() throws Exception {
        EventDispatcher print = (type, data) -> System.out.println("dispatch(" + type + ", " + data + ")");
        Subscription subscription = new Subscription(print);
        subscription.eventNames.add("_open");
        new EventForwarder(0, subscription).onEvent(1000L, new Bundle(), "app", "_open");
        Bundle params = new Bundle();
        params.putString("item", "tea");
        new EventForwarder(1, new ForwardingTarget(print)).onEvent(1000L, params, "app", "purchase");

        // Plays the remote status service: it answers 1 only to transaction code 7, which is the
        // code isEnabled sends, so the line below prints isEnabled: true.
        Binder statusService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException when the token differs, so the
                // descriptor given to the proxy must be this same string.
                data.enforceInterface("example.Status");
                reply.writeNoException();
                reply.writeInt(code == 7 ? 1 : 0);
                return true;
            }
        };
        System.out.println("isEnabled: " + new ConnectionStatusProxy(statusService, "example.Status", 0).isEnabled());

        Binder broker = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // Skips the callbacks binder and the int after it so the reads land on the service
                // id and package; for the request built below this prints transaction 46, service
                // 12 for example.app.
                data.readStrongBinder();
                data.readInt();
                System.out.println("broker: transaction " + code + ", service " + data.readInt() + " for " + data.readString());
                // The proxy's readException rethrows this on the calling side as an
                // IllegalStateException, which the catch below takes as a RuntimeException.
                reply.writeException(new IllegalStateException("no such service"));
                return true;
            }
        };
        try {
            new GmsServiceBrokerProxy(broker).getService(new BrokerCallbacks(), new ServiceRequest(12, "example.app", new Bundle()));
        } catch (RuntimeException e) {
            System.out.println("getService threw " + e);
        }

        ServiceClient client = new ServiceClient();
        ServiceResultHandler handler = new ServiceResultHandler(client, 0, null) {
            @Override
            public void onResultStatus(ResultStatus status) {
                System.out.println("result status " + status.code + ", intent " + status.pendingIntent);
            }

            @Override
            public boolean isReady() {
                // Not being ready makes deliverResult report status code 8, whatever the code 0
                // given above.
                return false;
            }
        };
        client.activeHandlers.add(handler);
        handler.deliverResult();
        handler.unregister();
        System.out.println("handlers left: " + client.activeHandlers.size());

        File file = File.createTempFile("example", ".txt");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "hello from a file");
        FetchRequest request = new FetchRequest(file.toURI().toString());
        // runBlocking runs the coroutine built by fetch to completion on this thread and returns
        // its result as an Object, which is cast to byte[] below.
        Object bytes = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                FetchSuspendLambdaKt.fetch(new FetchSource(new FetchService()), request));
        System.out.println("fetched " + request.getUrl() + ": " + new String((byte[]) bytes, StandardCharsets.UTF_8));
    }
}
