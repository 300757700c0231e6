/*
 * Routes tracked events by kind. Kind 0 treats the target as a Subscription and sends only names
 * in its eventNames list, under dispatch code 2. Any other kind treats the target as a
 * ForwardingTarget and sends the name, timestamp and params under code 3. Each branch casts the
 * target, so it must match the kind.
 */
package analytics;

import android.os.Bundle;

import forwarding.ForwardingTarget;

import relay.Subscription;

import tracking.EventListener;
import tracking.EventNameMapper;

public final class EventForwarder implements EventListener {
    public final int kind;
    public final Object target;

    public EventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        switch (this.kind) {
            case 0: {
                Subscription subscription = (Subscription) this.target;
                if (subscription.eventNames.contains(name)) {
                    Bundle bundle = new Bundle();
                    // When the mapper returns null for a name, the raw name is stored instead.
                    String serialized = EventNameMapper.mapName(name, EventNameMapper.fromNames, EventNameMapper.toNames);
                    bundle.putString("events", serialized != null ? serialized : name);
                    subscription.dispatcher.dispatch(2, bundle);
                }
                break;
            }
            default: {

                // Events with no origin are dropped, as are names on the excluded list.
                if (origin == null) break;

                if (EventLists.excludedNames.contains(name)) break;

                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putLong("timestampInMillis", timestamp);
                bundle.putBundle("params", params);

                ForwardingTarget forwardingTarget = (ForwardingTarget) this.target;
                forwardingTarget.dispatcher.dispatch(3, bundle);

                break;
            }
        }
    }
}
