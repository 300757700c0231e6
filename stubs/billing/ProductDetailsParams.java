// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: a product and offer to buy.
package billing;

import builders.ProductDetailsParamsBuilder;

public final class ProductDetailsParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public ProductDetailsParams(ProductDetailsParamsBuilder builder) {
        this.productDetails = builder.productDetails;
        this.offerToken = builder.offerToken;
    }
}
