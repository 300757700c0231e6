// Stand-in for Play Billing's QueryPurchasesParams: the product type to query.
package queryparams;

public final class QueryParams {
    public final String productType;

    public QueryParams(String productType) {
        this.productType = productType;
    }
}
