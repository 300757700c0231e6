/*
 * Handles taps on the yearly button of RemoveAdsActivity. The state is the int
 * inAppSubsPurchaseState, read straight from a named shared preferences file rather than through
 * StickerUtils. State -1 buys the first subscription product using the token of its first
 * subscription offer, state 1 marks the yearly button as activated, and any other value does
 * nothing. A yearly button that already shows the lifetime label stops at a toast.
 */
package app.setup.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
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
import billing.ProductOffer;
import builders.ProductDetailsParamsBuilder;
import checks.ArrayChecks;
import collect.FixedList;
import collect.FixedListCursor;
import requests.BillingRequest;
import billingresult.BillingResult;

public final class RemoveAdsSubscriptionListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public RemoveAdsSubscriptionListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoveAdsActivity removeAdsActivity = this.activity;
        BillingRequest billingRequest = null;
        // The case-insensitive compare matches the label that RemoveAdsPurchaseListener writes to
        // this button, so a lifetime purchase also blocks the yearly flow.
        if (removeAdsActivity.yearlyButton.getText().toString().equalsIgnoreCase("Ad Free for Lifetime Activated")) {
            Toast.makeText(removeAdsActivity, "Allready purchased for life time ads free", 0).show();
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = removeAdsActivity.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", 0);
        // A missing key reads as -1, so a first-time user goes straight to the purchase flow.
        int i = sharedPreferences.getInt("inAppSubsPurchaseState", -1);
        if (i == -1) {
            List list = removeAdsActivity.subscriptionDetails;
            if (list == null || list.size() <= 0) {
                return;
            }
            ProductDetails productDetails = (ProductDetails) removeAdsActivity.subscriptionDetails.get(0);
            List<ProductOffer> list3 = productDetails.subscriptionOffers;
            // Only the first subscription offer is used; productOffer is null when the product
            // lists none.
            ProductOffer productOffer = (list3 == null || list3.size() <= 0) ? null : list3.get(0);
            ProductDetailsParamsBuilder productDetailsParamsBuilder = new ProductDetailsParamsBuilder(19);
            ProductDetails productDetails2 = (ProductDetails) removeAdsActivity.subscriptionDetails.get(0);
            productDetailsParamsBuilder.productDetails = productDetails2;
            // Any one-time token copied here is always replaced below by the subscription offer
            // token, unless the method throws first.
            if (!(productDetails2.getOneTimeOffer() == null || productDetails2.getOneTimeOffer().getClass() == null || productDetails2.getOneTimeOffer().offerToken == null)) {
                productDetailsParamsBuilder.offerToken = productDetails2.getOneTimeOffer().offerToken;
            }
            String str = productOffer.offerToken;
            // TextUtils.isEmpty treats null and "" alike, and either one throws
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(str)) {
                productDetailsParamsBuilder.offerToken = str;
                if (((ProductDetails) productDetailsParamsBuilder.productDetails) == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                } else if (((ProductDetails) productDetailsParamsBuilder.productDetails).subscriptionOffers == null || ((String) productDetailsParamsBuilder.offerToken) != null) {
                    ProductDetailsParams productDetailsParams = new ProductDetailsParams(productDetailsParamsBuilder);
                    FixedListCursor key = FixedList.EMPTY_CURSOR;
                    Object[] elements = {productDetailsParams};
                    ArrayChecks.checkNotNull(1, elements);
                    // The params become a one-element product list, which uk copies into an
                    // ArrayList before h() builds the request.
                    FixedList productList = FixedList.fromArray(1, elements);
                    Uk uk = new Uk(25);
                    k0_2 flowOptions = new k0_2(5);
                    flowOptions.y = true;
                    uk.z = flowOptions;
                    uk.y = new ArrayList(productList);
                    billingRequest = uk.h();
                    BillingResult billingResult = removeAdsActivity.billingClient.launchBillingFlow(removeAdsActivity, billingRequest);
                    // The launch result is only printed to standard output and does not change the
                    // buttons.
                    System.out.println("BillingResult billingResult == " + billingResult);
                    return;
                } else {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
            } else {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
        } else if (i == 1) {
            // State 1 relabels and disables only the yearly button; the lifetime button is left as
            // it is.
            c_2.n(removeAdsActivity);
            removeAdsActivity.yearlyButton.setText("1 Year Ad Free Activated");
            removeAdsActivity.yearlyButton.setEnabled(false);
            removeAdsActivity.yearlyButton.setActivated(false);
            removeAdsActivity.yearlyButton.setClickable(false);
            // The state is written through StickerUtils, not to the inAppSubsPurchaseState key
            // read above.
            StickerUtils.setInAppPurchaseState(removeAdsActivity, 1);
        }
    }
}
