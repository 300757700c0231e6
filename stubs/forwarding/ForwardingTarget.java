// Stand-in for a Firebase measurement forwarding target: the callback that receives every event.
package forwarding;

import relay.ProductDetailsParamsBuilder;

public final class ForwardingTarget {
    public final ProductDetailsParamsBuilder paramsBuilder;

    public ForwardingTarget(ProductDetailsParamsBuilder paramsBuilder) {
        this.paramsBuilder = paramsBuilder;
    }
}
