// Stand-in for Play Billing's PurchasesUpdatedListener.
package billing;

import java.util.List;

import billingresult.BillingResult;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
