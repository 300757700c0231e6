package connection;

import billing.BillingClient;
import billing.BillingClientStateListener;
import billingresult.BillingResult;
import com.obdarel.eazytype.malya.free.setup.RemoveAdsActivity;
import detailsquery.ProductDetailsResultHolder;

/**
 * Once the billing client is set up, loads the details of the in-app and the subscription product
 * into the remove-ads screen, and queries its in-app purchase history.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final RemoveAdsActivity activity;
    public final ProductDetailsResultHolder inAppQuery;
    public final ProductDetailsResultHolder subscriptionQuery;

    public BillingSetupListener(RemoveAdsActivity activity, ProductDetailsResultHolder inAppQuery,
            ProductDetailsResultHolder subscriptionQuery, int kind, boolean flag) {
        this.activity = activity;
        this.inAppQuery = inAppQuery;
        this.subscriptionQuery = subscriptionQuery;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.b != 0) {
            return;
        }
        BillingClient billingClient = activity.billingClient;
        billingClient.queryProductDetailsAsync(inAppQuery, activity);
        billingClient.queryProductDetailsAsync(subscriptionQuery, activity);
        billingClient.queryPurchaseHistoryAsync("inapp", activity);
    }
}
