// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package productrequest;

import collect.FixedList;

public final class ProductDetailsRequestBuilder {
    public FixedList productList;

    /**
     * Accepts empty lists, unlike Play Billing.
     */
    public void setProductList(FixedList productList) {
        this.productList = productList;
    }
}
