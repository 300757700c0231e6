// Stand-in for a Firebase measurement forwarding target: the callback that receives every event.
package forwarding;

import relay.EventDispatcher;

public final class ForwardingTarget {
    public final EventDispatcher dispatcher;

    public ForwardingTarget(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
