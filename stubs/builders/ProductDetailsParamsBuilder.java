// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder.
package builders;

import billing.ProductDetails;

/**
 * Public fields replace Play Billing's setProductDetails and setOfferToken.
 */
public final class ProductDetailsParamsBuilder {
    public ProductDetails productDetails;
    public String offerToken;

    public ProductDetailsParamsBuilder(int kind) {
    }
}
