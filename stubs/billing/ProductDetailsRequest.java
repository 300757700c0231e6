// Stand-in for Play Billing's QueryProductDetailsParams.Product: one product to look up.
package billing;

public final class ProductDetailsRequest {
    public final String productId;
    public final String productType;

    public ProductDetailsRequest(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
