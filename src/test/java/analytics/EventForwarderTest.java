/*
 * Checks that EventForwarder sends analytics events to an EventDispatcher in two ways. Kind 0 with
 * a Subscription forwards only event names listed in its eventNames, as type 2 with an "events"
 * string. Any other kind forwards the whole event as type 3, with its name, timestamp and params.
 * It skips events that have a null origin or the "_open" name.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import forwarding.ForwardingTarget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.EventDispatcher;
import relay.Subscription;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {
    private final List<Integer> types = new ArrayList<>();
    private final List<Bundle> sent = new ArrayList<>();
    /**
     * Records every dispatched type and bundle in order, so the assertions can check how many
     * events went out and what each carried.
     */
    private final EventDispatcher callback = (type, data) -> {
        types.add(type);
        sent.add(data);
    };

    @Test
    public void kindZeroForwardsSubscribedNamesOnly() {
        Subscription subscription = new Subscription(callback);
        subscription.eventNames.add("_open");
        subscription.eventNames.add("purchase");
        EventForwarder forwarder = new EventForwarder(0, subscription);
        forwarder.onEvent(5L, new Bundle(), "app", "_open");
        forwarder.onEvent(5L, new Bundle(), "app", "purchase");
        forwarder.onEvent(5L, new Bundle(), "app", "search");
        // "search" is not subscribed, so only two dispatches happen. The "_open" name arrives with
        // its origin in front ("app_open"), while "purchase" arrives as is.
        assertEquals(List.of(2, 2), types);
        assertEquals("app_open", sent.get(0).getString("events"));
        assertEquals("purchase", sent.get(1).getString("events"));
    }

    @Test
    public void otherKindsForwardTheEventUnlessNoOriginOrExcluded() {
        EventForwarder forwarder = new EventForwarder(1, new ForwardingTarget(callback));
        Bundle params = new Bundle();
        params.putString("item", "tea");
        forwarder.onEvent(1234L, params, "app", "purchase");
        forwarder.onEvent(1234L, params, null, "purchase");
        forwarder.onEvent(1234L, params, "app", "_open");
        // Of the three calls, only the first is sent. The null origin and the "_open" name each
        // suppress theirs.
        assertEquals(List.of(3), types);
        Bundle event = sent.get(0);
        assertEquals("purchase", event.getString("name"));
        assertEquals(1234L, event.getLong("timestampInMillis"));
        assertEquals("tea", event.getBundle("params").getString("item"));
    }
}
