// Stand-in for Play Billing's QueryProductDetailsParams: the products to look up.
package detailsquery;

import collect.FixedList;
import productrequest.ProductDetailsRequestBuilder;

public final class ProductDetailsResultHolder {
    public final FixedList productList;

    public ProductDetailsResultHolder(ProductDetailsRequestBuilder builder) {
        this.productList = builder.productList;
    }
}
