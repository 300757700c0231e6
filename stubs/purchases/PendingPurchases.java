// Stand-in for Play Billing's pending-purchases setting of the client builder.
package purchases;

public final class PendingPurchases {
    public PendingPurchases(int flags) {
    }
}
