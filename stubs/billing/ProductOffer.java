// Stand-in for Play Billing's subscription offer details: an offer and its token.
package billing;

public final class ProductOffer {
    public final String offerToken;

    public ProductOffer(String offerToken) {
        this.offerToken = offerToken;
    }
}
