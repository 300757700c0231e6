// Stand-in for a Firebase measurement subscription: the event names wanted and the callback.
package relay;

import java.util.HashSet;

public final class Subscription {
    public final HashSet<String> eventNames = new HashSet<>();
    public final EventDispatcher dispatcher;

    public Subscription(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
