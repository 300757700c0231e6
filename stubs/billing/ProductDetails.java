// Stand-in for Play Billing's ProductDetails: a product, its type and its subscription offers.
package billing;

import java.util.List;

public final class ProductDetails {
    public final String productId;
    /** The product type: "inapp" or "subs". */
    public final String d;
    /** The subscription offers; null for an in-app product. */
    public final List<ProductOffer> subscriptionOffers;

    public ProductDetails(String productId, String type, List<ProductOffer> subscriptionOffers) {
        this.productId = productId;
        this.d = type;
        this.subscriptionOffers = subscriptionOffers;
    }

    /** The stand-in's products carry no one-time offer. */
    public ProductOffer getOneTimeOffer() {
        return null;
    }
}
