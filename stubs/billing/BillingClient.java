// Stand-in for Play Billing's BillingClient. It reaches no store: every product is "not purchased",
// the purchase flow reports the user canceled, and purchase queries and history answer empty.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

import billingresult.BillingResult;
import broadcast.BroadcastManager;
import detailsquery.ProductDetailsResultHolder;
import purchases.PendingPurchases;
import requests.BillingRequest;

public class BillingClient {
    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public BroadcastManager d;
    public Context e;
    /** The bound billing service; the stand-in binds none. */
    public IInterface g;
    public BillingServiceConnection h;
    public ExecutorService w;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public BillingClient(PendingPurchases pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.purchasesUpdatedListener = listener;
    }

    /** Starts the connection and reports it set up. */
    public void d(BillingClientStateListener listener) {
        h = new BillingServiceConnection(listener);
        a = 2;
        listener.onBillingSetupFinished(BillingResultFactory.create(0));
    }

    /** Logs a result of ending the connection; the stand-in keeps no log. */
    public void k(BillingResult billingResult) {
    }

    /** Queries the owned purchases of a product type: none. */
    public void l(String productType, QueryPurchasesListener listener) {
        listener.onQueryPurchasesResponse(BillingResultFactory.create(0), new ArrayList());
    }

    /** Reports the flow canceled by the user with no purchases, and returns OK for the launch. */
    public BillingResult launchBillingFlow(Activity activity, BillingRequest request) {
        purchasesUpdatedListener.onPurchasesUpdated(BillingResultFactory.create(1), Collections.emptyList());
        return BillingResultFactory.create(0);
    }

    /** Answers one product per requested one; a subscription carries one offer with its token. */
    public void queryProductDetailsAsync(ProductDetailsResultHolder params, ProductDetailsListener listener) {
        ArrayList<ProductDetails> result = new ArrayList<>();
        for (Object item : params.productList) {
            ProductDetailsRequest product = (ProductDetailsRequest) item;
            ArrayList<ProductOffer> offers = null;
            if ("subs".equals(product.productType)) {
                offers = new ArrayList<>();
                offers.add(new ProductOffer(product.productId + ":offer"));
            }
            result.add(new ProductDetails(product.productId, product.productType, offers));
        }
        listener.onProductDetailsResponse(result);
    }

    /** Answers the purchase history of a product type: empty. */
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryListener listener) {
        listener.onPurchaseHistoryResponse(BillingResultFactory.create(0), new ArrayList());
    }
}
