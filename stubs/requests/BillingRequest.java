// Stand-in for Play Billing's BillingFlowParams: the products a purchase flow is launched for.
package requests;

import java.util.ArrayList;

public final class BillingRequest {
    public final ArrayList productDetailsParamsList;

    public BillingRequest(ArrayList productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }
}
