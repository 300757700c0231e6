// Stand-in for Play Billing's BillingResult: the response code of a billing call.
package billingresult;

public final class BillingResult {
    /** The response code: 0 OK, 1 user canceled, other values errors. */
    public final int b;

    public BillingResult(int code) {
        this.b = code;
    }
}
