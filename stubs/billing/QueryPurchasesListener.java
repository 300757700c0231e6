// Stand-in for Play Billing's PurchasesResponseListener.
package billing;

import java.util.List;

import billingresult.BillingResult;

public interface QueryPurchasesListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}
