// Stand-in for Play Billing's ProductDetailsResponseListener.
package billing;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductDetailsResponse(ArrayList productDetailsList);
}
