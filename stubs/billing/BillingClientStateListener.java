// Stand-in for Play Billing's BillingClientStateListener.
package billing;

import billingresult.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
