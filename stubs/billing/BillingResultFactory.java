// Stand-in for Play Billing's internal factory of billing results.
package billing;

import billingresult.BillingResult;

public final class BillingResultFactory {
    public static BillingResult create(int code) {
        return new BillingResult(code);
    }
}
