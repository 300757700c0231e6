/*
 * Exercises RemoveAdsActivity under Robolectric. It covers loading product details when the screen
 * is created and querying purchases when it resumes. It checks how the lifetime and yearly buttons
 * behave depending on the purchase states stored in the shared preferences file, and how
 * onPurchasesUpdated records what was bought. It also checks the menu, the manual removal entry
 * and teardown. Tests share state only through that preferences file and the static c_2.a, which
 * is cleared before each test. Tests that swap in a recording BillingClient do so after the screen
 * is set up, so the client sees only later calls.
 */
package com.obdarel.eazytype.malya.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import billing.BillingClient;
import billing.BillingResultFactory;
import billing.ProductDetails;
import billing.ProductDetailsParams;
import billing.QueryPurchasesListener;
import billingresult.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import purchases.PendingPurchases;
import requests.BillingRequest;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {
    private static final String LIFETIME = "Ad Free for Lifetime Activated";
    /**
     * JUnit 4 builds a new test instance for every test method, so this list starts empty in each
     * test.
     */
    private final List<BillingRequest> launched = new ArrayList<>();

    @Before
    public void clearPreferenceCache() {
        // Sets the static c_2.a to null before every test, so a value left by an earlier test in
        // the same JVM cannot reach the next one.
        c_2.a = null;
    }

    /**
     * Opens the same preferences file the activity writes to; mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs(Activity a) {
        return a.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", 0);
    }

    /**
     * Builds a one-element purchase list whose only purchase carries the given product id and
     * state.
     */
    private static List<Purchase> purchase(String productId, int state) {
        return Collections.singletonList(new Purchase(new ArrayList<>(Arrays.asList(productId)), state));
    }

    /** Opens the screen, and records the purchase flows it launches on the stand-in client. */
    private RemoveAdsActivity openRecordingFlows() {
        // setupActivity runs create, start and resume before the client is replaced, so the
        // recording client sees only clicks made afterwards.
        RemoveAdsActivity a = Robolectric.setupActivity(RemoveAdsActivity.class);
        // Records each billing request, then delegates to super so the flow proceeds as it would
        // without recording.
        a.billingClient = new BillingClient(new PendingPurchases(16), a, a) {
            @Override
            public BillingResult launchBillingFlow(Activity activity, BillingRequest request) {
                launched.add(request);
                return super.launchBillingFlow(activity, request);
            }
        };
        return a;
    }

    private ProductDetailsParams launchedParams() {
        // Reads the first parameter entry of the first recorded request; ArrayList.get throws if
        // nothing was launched, which fails the test.
        return (ProductDetailsParams) launched.get(0).productDetailsParamsList.get(0);
    }

    @Test
    public void openingLoadsProductsAndHistoryAndResumingQueriesPurchases() {
        // Only create() runs here, so onStart and onResume have not happened and the client can be
        // swapped before the purchase query runs.
        ActivityController<RemoveAdsActivity> controller = Robolectric.buildActivity(RemoveAdsActivity.class).create();
        RemoveAdsActivity a = controller.get();
        ProductDetails inApp = (ProductDetails) a.inAppDetails.get(0);
        ProductDetails subs = (ProductDetails) a.subscriptionDetails.get(0);
        // Checks both product ids and their type field in one string, e.g. "removead_04 inapp
        // removead_02 subs".
        assertEquals("removead_04 inapp removead_02 subs", inApp.productId + " " + inApp.d + " " + subs.productId + " " + subs.d);
        // getInt defaults to 0 here, so reading -1 proves that creating the screen wrote -1.
        assertEquals(-1, prefs(a).getInt("inAppPurchaseState", 0));

        // The store answers a pending (2) lifetime purchase and a purchased (1) subscription.
        List<String> queried = new ArrayList<>();
        // This override answers synchronously, so the stored states are updated before resume()
        // returns.
        a.billingClient = new BillingClient(new PendingPurchases(16), a, a) {
            @Override
            public void l(String type, QueryPurchasesListener listener) {
                queried.add(type);
                String productId = type.equals("inapp") ? "removead_04" : "removead_02";
                listener.onQueryPurchasesResponse(BillingResultFactory.create(0), purchase(productId, type.equals("inapp") ? 2 : 1));
            }
        };
        controller.start().resume();
        // Purchases are queried once per type, in-app first and subscriptions second.
        assertEquals(Arrays.asList("inapp", "subs"), queried);
        // Both stored states read 1, even though the lifetime purchase is answered with state 2.
        assertEquals(1, prefs(a).getInt("inAppPurchaseState", 0));
        assertEquals(1, prefs(a).getInt("inAppSubsPurchaseState", 0));
    }

    @Test
    public void lifetimeButtonLaunchesTheFlowOrShowsThePurchase() {
        RemoveAdsActivity a = openRecordingFlows();
        // With no stored purchase, a click launches a flow built from the first in-app product
        // detail and leaves the stored state at -1.
        a.lifetimeButton.performClick();
        assertSame(a.inAppDetails.get(0), launchedParams().productDetails);
        assertEquals(-1, prefs(a).getInt("inAppPurchaseState", 0));
        assertFalse(c_2.k(a));

        // commit() writes synchronously, so the next click already sees state 1.
        prefs(a).edit().putInt("inAppPurchaseState", 1).commit();
        a.lifetimeButton.performClick();
        assertEquals(LIFETIME, a.lifetimeButton.getText().toString());
        assertEquals(LIFETIME, a.yearlyButton.getText().toString());
        // After the click, both buttons are disabled and the yearly button is hidden.
        assertFalse(a.lifetimeButton.isEnabled() || a.yearlyButton.isEnabled());
        assertEquals(View.GONE, a.yearlyButton.getVisibility());
        assertTrue(c_2.k(a));
        // The first click after the purchase only updates the buttons and shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // View.performClick runs the listener even on a disabled button, so this second click
        // reaches the already-purchased toast.
        a.lifetimeButton.performClick();
        assertEquals("Allready purchased for life time ads free", ShadowToast.getTextOfLatestToast());
        // Only the first click, made before any purchase was stored, launched a flow.
        assertEquals(1, launched.size());
    }

    @Test
    public void yearlyButtonLaunchesTheSubscriptionOrShowsIt() {
        RemoveAdsActivity a = openRecordingFlows();
        a.yearlyButton.performClick();
        ProductDetails subs = (ProductDetails) a.subscriptionDetails.get(0);
        assertSame(subs, launchedParams().productDetails);
        // The subscription flow carries the offer token of the first subscription offer.
        assertEquals(subs.subscriptionOffers.get(0).offerToken, launchedParams().offerToken);

        prefs(a).edit().putInt("inAppSubsPurchaseState", 1).commit();
        a.yearlyButton.performClick();
        assertEquals("1 Year Ad Free Activated", a.yearlyButton.getText().toString());
        assertFalse(a.yearlyButton.isEnabled());
    }

    @Test
    public void purchaseUpdatesMarkWhatWasBought() {
        RemoveAdsActivity a = Robolectric.setupActivity(RemoveAdsActivity.class);
        // Updates with result code 6 leave both stored states at -1 and c_2.k false, whatever the
        // purchase.
        a.onPurchasesUpdated(BillingResultFactory.create(6), purchase("removead_04", 1));
        a.onPurchasesUpdated(BillingResultFactory.create(6), purchase("removead_02", 1));
        assertEquals(-1, prefs(a).getInt("inAppPurchaseState", 0));
        // This read defaults to -1, so it passes whether the key is unset or holds -1.
        assertEquals(-1, prefs(a).getInt("inAppSubsPurchaseState", -1));
        assertFalse(c_2.k(a));

        // With code 0, only the state matching the bought product changes, and c_2.k turns true
        // only once the lifetime product is recorded.
        a.onPurchasesUpdated(BillingResultFactory.create(0), purchase("removead_02", 1));
        assertEquals(1, prefs(a).getInt("inAppSubsPurchaseState", 0));
        assertEquals(-1, prefs(a).getInt("inAppPurchaseState", 0));
        a.onPurchasesUpdated(BillingResultFactory.create(0), purchase("removead_04", 1));
        assertEquals(1, prefs(a).getInt("inAppPurchaseState", 0));
        assertTrue(c_2.k(a));
    }

    @Test
    public void manualRemovalMenuItemsAndClosing() {
        // setup() runs the whole create, start, resume and visible sequence.
        ActivityController<RemoveAdsActivity> controller = Robolectric.buildActivity(RemoveAdsActivity.class).setup();
        RemoveAdsActivity a = controller.get();
        ShadowActivity shadow = shadowOf(a);
        ((ViewGroup) a.findViewById(R.id.toolbar).getParent()).getChildAt(3).performClick();
        assertEquals(AdsRemoveFormActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Each menu item starts one intent, and each intent is taken off the queue before the next
        // click.
        shadow.clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        shadow.clickMenuItem(R.id.action_rateus);
        assertEquals("market://details?id=com.obdarel.eazytype.malya.free", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_gotofb);
        assertEquals("https://www.facebook.com/example.page/", shadow.getNextStartedActivity().getDataString());

        // Once the screen is destroyed, the client's field a reads 3.
        controller.pause().stop().destroy();
        assertEquals(3, a.billingClient.a);
    }
}
