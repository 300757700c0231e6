/*
 * Passes a purchases-query answer unchanged to another listener.
 */
package callbacks;

import java.util.List;

import billing.QueryPurchasesListener;
import billingresult.BillingResult;

/** Forwards the answer of a purchases query to its target. */
public final class PurchaseCallback implements QueryPurchasesListener {
    public final Object target;

    public PurchaseCallback(int kind, Object target) {
        this.target = target;
    }

    /**
     * The target must implement QueryPurchasesListener, or this cast throws ClassCastException
     * when the answer arrives.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ((QueryPurchasesListener) target).onQueryPurchasesResponse(billingResult, purchases);
    }
}
