// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package productquery;

import billing.ProductDetailsRequest;

public final class ProductQueryBuilder {
    public String productId;
    public String productType;

    /**
     * No null checks, unlike Play Billing.
     */
    public ProductDetailsRequest build() {
        return new ProductDetailsRequest(productId, productType);
    }
}
