// Stand-in for Play Billing's PurchaseHistoryResponseListener.
package billing;

import java.util.List;

import billingresult.BillingResult;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List records);
}
