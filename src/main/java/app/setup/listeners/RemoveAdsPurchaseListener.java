/*
 * Handles taps on the lifetime button of RemoveAdsActivity, using the activity's inAppDetails
 * list, its billingClient and both of its buttons. The lifetime button's text serves as the owned
 * marker: once it shows the activated label, taps stop at a toast before any state is read. A
 * purchase wraps the first in-app product in params, puts them in a one-element product list, and
 * passes a request built from that list to launchBillingFlow.
 */
package app.setup.listeners;

import android.view.View;
import android.widget.Toast;

import app.sticker.StickerUtils;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.Uk;
import com.google.android.gms.internal.ads.k0_2;
import com.obdarel.eazytype.malya.free.setup.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.List;

import billing.ProductDetails;
import billing.ProductDetailsParams;
import builders.ProductDetailsParamsBuilder;
import checks.ArrayChecks;
import collect.FixedList;
import collect.FixedListCursor;
import requests.BillingRequest;

/**
 * Lifetime purchase handler driven by StickerUtils.getInAppPurchaseState. A state of -1 launches
 * billing, and 1 locks both buttons as purchased. Other values do nothing.
 */
public final class RemoveAdsPurchaseListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public RemoveAdsPurchaseListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity removeAdsActivity = this.activity;
        // This literal must match the label set in the owned branch below, or the early exit never
        // triggers.
        if (removeAdsActivity.lifetimeButton.getText().equals("Ad Free for Lifetime Activated")) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(removeAdsActivity, "Allready purchased for life time ads free", 0).show();
            return;
        }
        int purchaseState = StickerUtils.getInAppPurchaseState(removeAdsActivity);
        BillingRequest billingRequest = null;
        if (purchaseState == -1) {
            List list = removeAdsActivity.inAppDetails;
            // An unset or empty product list makes a -1 tap do nothing.
            if (list != null && list.size() > 0) {
                ProductDetailsParamsBuilder productDetailsParamsBuilder = new ProductDetailsParamsBuilder(19);
                // Only the first entry of inAppDetails is offered.
                ProductDetails productDetails = (ProductDetails) removeAdsActivity.inAppDetails.get(0);
                productDetailsParamsBuilder.productDetails = productDetails;
                // The one-time offer token is copied only when the offer and its token are both
                // non-null; otherwise offerToken stays unset.
                if (!(productDetails.getOneTimeOffer() == null || productDetails.getOneTimeOffer().getClass() == null || productDetails.getOneTimeOffer().offerToken == null)) {
                    productDetailsParamsBuilder.offerToken = productDetails.getOneTimeOffer().offerToken;
                }
                if (((ProductDetails) productDetailsParamsBuilder.productDetails) == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                } else if (((ProductDetails) productDetailsParamsBuilder.productDetails).subscriptionOffers == null || ((String) productDetailsParamsBuilder.offerToken) != null) {
                    ProductDetailsParams productDetailsParams = new ProductDetailsParams(productDetailsParamsBuilder);
                    FixedListCursor key = FixedList.EMPTY_CURSOR;
                    Object[] elements = {productDetailsParams};
                    ArrayChecks.checkNotNull(1, elements);
                    FixedList productList = FixedList.fromArray(1, elements);
                    Uk uk = new Uk(25);
                    k0_2 flowOptions = new k0_2(5);
                    flowOptions.y = true;
                    uk.z = flowOptions;
                    uk.y = new ArrayList(productList);
                    // uk gathers the product list and the flow options, and h() produces the
                    // request passed to the billing client.
                    billingRequest = uk.h();
                    removeAdsActivity.billingClient.launchBillingFlow(removeAdsActivity, billingRequest);
                } else {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
            }
        } else if (purchaseState == 1) {
            // State 1 gives both buttons the activated label and disables them and makes them
            // unclickable, so the text check above stops later taps.
            c_2.n(removeAdsActivity);
            removeAdsActivity.lifetimeButton.setText("Ad Free for Lifetime Activated");
            removeAdsActivity.lifetimeButton.setEnabled(false);
            removeAdsActivity.lifetimeButton.setClickable(false);
            removeAdsActivity.yearlyButton.setEnabled(false);
            removeAdsActivity.lifetimeButton.setActivated(false);
            removeAdsActivity.yearlyButton.setActivated(false);
            removeAdsActivity.yearlyButton.setClickable(false);
            removeAdsActivity.yearlyButton.setText("Ad Free for Lifetime Activated");
            RemoveAdsActivity removeAdsActivity2 = this.activity;
            // View.VISIBLE is 0 and View.GONE is 8, so a visible yearly button is removed from the
            // layout.
            if (removeAdsActivity2.yearlyButton.getVisibility() == 0) {
                removeAdsActivity2.yearlyButton.setVisibility(8);
            }
            StickerUtils.setInAppPurchaseState(removeAdsActivity2, 1);
        }
    }
}
