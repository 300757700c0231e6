// Stand-in for Play Billing's QueryPurchasesParams.Builder.
package purchasequery;

import queryparams.QueryParams;

public final class PurchaseQueryBuilder {
    public String productType;

    public PurchaseQueryBuilder(int kind) {
    }

    /**
     * Allows a null type, unlike Play Billing.
     */
    public QueryParams build() {
        return new QueryParams(productType);
    }
}
