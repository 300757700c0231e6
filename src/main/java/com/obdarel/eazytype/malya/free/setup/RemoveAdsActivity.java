/*
 * Shows a screen for buying ad removal, either the one-time "removead_04" product or the
 * "removead_02" subscription, through a BillingClient created in onCreate. onCreate builds one
 * product-details request per product type and hands both to a single BillingSetupListener.
 * onResume asks the client for existing "inapp" and "subs" purchases every time the screen
 * returns. The listener callbacks read only the first returned record, write the outcome into
 * StickerUtils' lifetime or subscription flag, and lock the purchase buttons once a purchase is
 * recognised. onDestroy tears the client down one field at a time.
 */
package com.obdarel.eazytype.malya.free.setup;

import ime.KeyboardModes;

import purchasequery.PurchaseQueryBuilder;

import queryparams.QueryParams;

import imagecache.DiskCacheStrategy;

import app.setup.listeners.PlaceholderClickListener;
import app.setup.listeners.ThemedActivity;
import app.setup.listeners.RemoveAdsPurchaseListener;
import app.setup.listeners.RemoveAdsSubscriptionListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import billingresult.BillingResult;

import broadcast.BroadcastManager;

import callbacks.PurchaseCallback;

import checks.ArrayChecks;

import collect.FixedList;
import collect.FixedListCursor;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.R;

import connection.BillingSetupListener;

import detailsquery.ProductDetailsResultHolder;

import imagerequest.RequestOptions;

import imagetarget.ImageTarget;

import app.sticker.StickerUtils;

import productrequest.ProductDetailsRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import productquery.ProductQueryBuilder;

import org.json.JSONObject;

import purchases.ServiceHolder;
import purchases.PendingPurchases;

import billing.BillingClient;
import billing.BillingResultFactory;
import billing.BillingServiceConnection;
import billing.ProductDetails;
import billing.PurchaseHistoryListener;
import billing.PurchasesUpdatedListener;
import billing.QueryPurchasesListener;
import billing.ProductDetailsListener;
import billing.ProductDetailsRequest;

/**
 * Implements four billing listener interfaces plus View.OnClickListener; the activity itself is
 * the object passed into the BillingClient, the BillingSetupListener and each PurchaseCallback it
 * creates.
 */
public class RemoveAdsActivity extends ThemedActivity implements ProductDetailsListener, PurchaseHistoryListener, PurchasesUpdatedListener,
        QueryPurchasesListener, View.OnClickListener {

    //removead_04 onetime
    //removead_02  annual subscription
    public final ArrayList<String> productIds = new ArrayList<>();
    public BillingClient billingClient;
    /**
     * Each list is replaced wholesale by onProductDetailsResponse with the latest list whose first
     * entry matches its type; both stay null until such a response arrives.
     */
    public List inAppDetails = null, subscriptionDetails = null;
    /**
     * Filled from the first non-empty history list and never replaced afterwards, so later
     * histories are still checked but not stored.
     */
    public List purchaseHistory;

    /**
     * The callbacks disable, relabel or hide these buttons once a matching purchase is confirmed.
     */
    public Button lifetimeButton ,yearlyButton;

    @Override
    public void onClick(View v) {
    }

    public void onClickView(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_ads_remove);

        productIds.add("removead_04");

        PendingPurchases pendingPurchases = new PendingPurchases(16);


        // onResume and onDestroy both read this field; onCreate always precedes them, so it is
        // assigned by then.
        this.billingClient = new BillingClient(pendingPurchases, this, this);

        lifetimeButton = (Button) findViewById(R.id.btnlifetime);

        yearlyButton = (Button) findViewById(R.id.btnyearly);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Remove Ads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView toolbarLogoview = (ImageView) toolbar.findViewById(R.id.toolbarLogo);

        // A flag of 1 or more hides the toolbar logo; the history and query callbacks write 1 or
        // -1 here, so a recorded lifetime purchase drops the logo the next time the screen is
        // created.
        if(StickerUtils.getInAppPurchaseState(RemoveAdsActivity.this)>=1){
            toolbarLogoview.setVisibility(View.GONE);
        } else {
            // The launcher icon is loaded through Glide with automatic disk caching, and only in
            // the branch where the logo stays visible.
            RequestBuilder logoRequest = Glide.get(this).with(this).load(R.mipmap.ic_launcher_round).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
            logoRequest.into(new ImageTarget(toolbarLogoview, 1), logoRequest);
            toolbarLogoview.setOnClickListener(new PlaceholderClickListener());
            }


        // Two separate single-product requests are built, an "inapp" one for removead_04 and a
        // "subs" one for removead_02, each wrapped in its own ProductDetailsResultHolder.
        ProductDetailsRequestBuilder productDetailsQuery = new ProductDetailsRequestBuilder();
        ProductQueryBuilder inAppProduct = new ProductQueryBuilder();
        inAppProduct.productId = "removead_04";
        inAppProduct.productType = "inapp";
        ProductDetailsRequest inAppRequest = inAppProduct.build();
        FixedListCursor emptyCursor = FixedList.EMPTY_CURSOR;
        Object[] inAppProducts = {inAppRequest};
        ArrayChecks.checkNotNull(1, inAppProducts);
        productDetailsQuery.setProductList(FixedList.fromArray(1, inAppProducts));

        ProductDetailsResultHolder productDetailsListener = new ProductDetailsResultHolder(productDetailsQuery);

        ProductDetailsRequestBuilder productDetailsSubscriptionQuery = new ProductDetailsRequestBuilder();
        ProductQueryBuilder subscriptionProduct = new ProductQueryBuilder();
        subscriptionProduct.productId = "removead_02";
        subscriptionProduct.productType = "subs";
        Object[] subscriptionProducts = {subscriptionProduct.build()};
        ArrayChecks.checkNotNull(1, subscriptionProducts);
        productDetailsSubscriptionQuery.setProductList(FixedList.fromArray(1, subscriptionProducts));



        ProductDetailsResultHolder productDetailsSubscriptionListener = new ProductDetailsResultHolder(productDetailsSubscriptionQuery);

       // Both detail holders travel together in one BillingSetupListener handed to the client, so
       // the two product queries belong to a single setup step.
       this.billingClient.d(new BillingSetupListener(this, productDetailsListener, productDetailsSubscriptionListener, 14,false));
        lifetimeButton.setOnClickListener(new RemoveAdsPurchaseListener(RemoveAdsActivity.this));
        yearlyButton.setOnClickListener(new RemoveAdsSubscriptionListener(RemoveAdsActivity.this));
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // The menu is inflated straight into the toolbar rather than into the passed menu;
        // returning true keeps the options menu enabled.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.main);
        Menu toolbarmenu = toolbar.getMenu();

        return true;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Nothing is torn down if onCreate never assigned a client.
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.k(BillingResultFactory.create(12));
            try {
                // When the client holds a BroadcastManager, both of its receivers are unregistered
                // with the manager's own context.
                if (billingClient.d != null) {
                    BroadcastManager broadcastManager = billingClient.d;
                    ServiceHolder firstReceiver = (ServiceHolder) broadcastManager.firstReceiver;
                    Context context = (Context) broadcastManager.context;
                    firstReceiver.unregister(context);
                    ((ServiceHolder) broadcastManager.secondReceiver).unregister(context);
                }
                BillingServiceConnection billingServiceConnection = billingClient.h;
                if (billingServiceConnection != null) {
                    // Both fields change under the connection's lock, so code that reads them
                    // under the same lock sees the listener cleared and the disconnect flag set
                    // together.
                    synchronized (billingServiceConnection.lock) {
                        billingServiceConnection.stateListener = null;
                        billingServiceConnection.disconnected = true;
                    }
                }
                // Unbinding needs both fields non-null; h is then nulled so a repeated teardown
                // skips unbindService, while g is nulled on every path that gets this far.
                if (billingClient.h != null && billingClient.g != null) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Unbinding from service.");
                    billingClient.e.unbindService(billingClient.h);
                    billingClient.h = null;
                }
                billingClient.g = null;
                ExecutorService executorService = billingClient.w;
                if (executorService != null) {
                    // shutdownNow interrupts running tasks and drops queued ones; clearing the
                    // field keeps a later teardown from touching the stopped executor.
                    executorService.shutdownNow();
                    billingClient.w = null;
                }
            } catch (Exception e) {
                // Any failure is logged and not rethrown, so onDestroy never propagates it.
                com.google.android.gms.internal.play_billing.o_2.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // This assignment runs whether the teardown finished or threw partway.
                billingClient.a = 3;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        // Home finishes the screen; each custom item starts an external activity and reports the
        // item as handled even when starting it fails.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if(item.getItemId()== R.id.action_share){
            // A failure here ends silently, unlike the rate and action_gotofb items, which show a
            // toast.
            try {
                String link = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes* " +
                        " _Download Quick Hindi:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.malya.free&hl=en&gl=US";

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(shareIntent, "Share Soft Keyboard"));
            } catch (Exception e) {
            }
            return true;
        }else if(item.getItemId()== R.id.action_rateus){
            try {
                // The market scheme needs an installed store app; if nothing can handle it,
                // startActivity throws and the toast is shown instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.obdarel.eazytype.malya.free")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Please Try Again", Toast.LENGTH_SHORT).show();
            }
            return true;
        }else if(item.getItemId()== R.id.action_gotofb){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/example.page/")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Please Try Again", Toast.LENGTH_SHORT).show();
            }
            return true;
        }else {

            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stores the whole list into the field matching its first entry's d value, either "inapp" or
     * "subs"; an empty list or any other value changes nothing. Example: a list whose first entry
     * has d "subs" replaces subscriptionDetails and leaves inAppDetails as it was.
     */
    public final void onProductDetailsResponse(ArrayList productDetailsList) {




        System.out.println("onProductDetailsResponse  :  " +productDetailsList );

        if(productDetailsList.size()>0) {

            if (((ProductDetails) productDetailsList.get(0)).d.equals("inapp")) {
                inAppDetails = productDetailsList;
            }

            if (((ProductDetails) productDetailsList.get(0)).d.equals("subs")) {
                subscriptionDetails = productDetailsList;
            }
        }
    }
    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list) {


        String token;

        System.out.println("onPurchaseHistoryResponse  1 :  " +list +" ,,,,  " +billingResult.b);
        // Caching happens before the result code is checked, so a non-empty list is kept even when
        // b is not 0.
        if (this.purchaseHistory == null  &&list!=null && list.size() > 0) {
            this.purchaseHistory = list;
        }
        // Only a b of 0 goes on to inspect the list; any other value leaves the flags and buttons
        // untouched.
        if (billingResult.b == 0) {

            System.out.println("onPurchaseHistoryResponse  2 :  " +list +" ,,,,  " +billingResult.b);

            if (list == null || list.size() <= 0) {

                System.out.println("onPurchaseHistoryResponse 5 :  " +list +" ,,,,  " +billingResult.b);

                // An empty history writes -1 only when the flag is not already 1, so a recorded
                // lifetime purchase survives an empty answer.
                if(StickerUtils.getInAppPurchaseState(RemoveAdsActivity.this)!=1){
                    StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, -1);
                }
            } else {
                // Only the first record is examined; its JSON is read for "token", falling back to
                // the "purchaseToken" key when "token" is absent.
                JSONObject purchaseJson = ((PurchaseHistoryRecord) list.get(0)).c;
                token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                System.out.println("onPurchaseHistoryResponse  3 :   ,,,,  " +token);

                if (token != null) {

                    System.out.println("onPurchaseHistoryResponse  4 :  " +list +" ,,,,  " +billingResult.b);

                    // A record with a token counts as the lifetime purchase: both buttons are
                    // disabled and made non-clickable, the yearly button is hidden, and the flag
                    // becomes 1.
                    c_2.n(RemoveAdsActivity.this);
                    lifetimeButton.setText("Ad Free for Lifetime Activated");
                    lifetimeButton.setEnabled(false);
                    lifetimeButton.setClickable(false);
                    yearlyButton.setEnabled(false);
                    lifetimeButton.setActivated(false);
                    yearlyButton.setActivated(false);
                    yearlyButton.setClickable(false);
                    yearlyButton.setVisibility(View.GONE);
                    yearlyButton.setText("Ad Free for Lifetime Activated");
                    lifetimeButton.setBackgroundResource(R.drawable.custom_disable_btn);

                    StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, 1);
                    System.out.println("onPurchasesUpdated  :  " +list );
                }
            }


        }

    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {

        System.out.println("onPurchasesUpdated  :  " +list );
        // Null or empty updates return at once, before any flag or view is touched.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Only the first purchase and the first string in its a() list choose the branch; the two
        // id checks are separate ifs, but one string can equal only one id, so at most one branch
        // runs.
        ArrayList products = ((Purchase) list.get(0)).a() ;
        if (products.size() > 0) {
            if (((String) products.get(0)).equals("removead_02")) {

                // For the subscription, a b of 0 with a purchase whose b() is 1 disables the
                // yearly button and sets the subscription flag to 1, leaving the lifetime button
                // usable.
                if (billingResult.b == 0) {

                    if (list.size() <= 0) {
                        if(StickerUtils.getInAppPurchaseState(RemoveAdsActivity.this)!=1){
                            StickerUtils.setInAppSubsPurchaseState(RemoveAdsActivity.this, -1);
                        }
                    }else if (((Purchase) list.get(0)).b()!= 1) {
                        int keyboardMode = KeyboardModes.current;
                        SharedPreferences sharedPreferences = getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", 0);
                        sharedPreferences.getInt("keyboardMode",1);
                    }else {
                        c_2.n(RemoveAdsActivity.this);
                        yearlyButton.setText("Ad Free For 1 Year Activated");
                        yearlyButton.setEnabled(false);
                        yearlyButton.setActivated(false);
                        yearlyButton.setClickable(false);
                        StickerUtils.setInAppSubsPurchaseState(RemoveAdsActivity.this, 1);
                    }
                }else {

                    // A non-zero b here writes -1 through setInAppPurchaseState unless that flag
                    // is already 1; the subscription flag is not touched.
                    if(StickerUtils.getInAppPurchaseState(RemoveAdsActivity.this)!=1){
                        StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, -1);
                    }
                }


            }

            if (((String) products.get(0)).equals("removead_04")) {

                if (billingResult.b == 0) {

                    if (list.size() <= 0) {
                        if(StickerUtils.getInAppPurchaseState(RemoveAdsActivity.this)!=1){
                            StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, -1);
                        }
                    }else if (((Purchase) list.get(0)).b()!= 1) {
                        int keyboardMode = KeyboardModes.current;
                        SharedPreferences sharedPreferences = getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", 0);
                        sharedPreferences.getInt("keyboardMode",1);
                    }else {
                        // Same locking as the history callback: both buttons disabled, yearly
                        // hidden, lifetime flag set to 1.
                        c_2.n(RemoveAdsActivity.this);
                        lifetimeButton.setText("Ad Free For Lifetime Activated");
                        lifetimeButton.setEnabled(false);
                        lifetimeButton.setClickable(false);
                        yearlyButton.setEnabled(false);
                        lifetimeButton.setActivated(false);
                        yearlyButton.setActivated(false);
                        yearlyButton.setClickable(false);
                        yearlyButton.setText("Ad Free for Lifetime Activated");
                        yearlyButton.setVisibility(View.GONE);
                        StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, 1);
                    }
                }else {

                    if(StickerUtils.getInAppPurchaseState(RemoveAdsActivity.this)!=1){
                        StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, -1);
                    }

                }
            }
        }
    }

    /**
     * Unlike the history callback, this overwrites a stored 1 with -1 and touches no views.
     * Example: a "removead_04" purchase whose b() is 2 sets the lifetime flag to 1, while a b() of
     * 0 sets it to -1; a null or empty list does nothing.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {


        if (list == null || list.size() <= 0) {

        }else {
            System.out.println("onQueryPurchasesResponse  :  " +list );
            ArrayList products = ((Purchase) list.get(0)).a();
            if (products.size() > 0) {
                if (((String) products.get(0)).equals("removead_02")) {

                    if (((Purchase) list.get(0)).b()== 1
                            || ((Purchase) list.get(0)).b()== 2) {
                        StickerUtils.setInAppSubsPurchaseState(RemoveAdsActivity.this, 1);
                    }else {

                        StickerUtils.setInAppSubsPurchaseState(RemoveAdsActivity.this, -1);
                        }
                }

                if (((String) products.get(0)).equals("removead_04")) {

                    if (((Purchase) list.get(0)).b()== 1
                            || ((Purchase) list.get(0)).b()== 2) {
                        StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, 1);
                    }else {

                        StickerUtils.setInAppPurchaseState(RemoveAdsActivity.this, -1);
                    }
                }
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Query the existing in-app and subscription purchases every time the screen resumes.
        PurchaseQueryBuilder inAppQuery = new PurchaseQueryBuilder(5);
        inAppQuery.productType = "inapp";
        QueryParams inAppParams = inAppQuery.build();
        // billingClient is used without a null check, relying on onCreate having assigned it
        // before the first resume.
        this.billingClient.l(
                inAppParams.productType,
                new PurchaseCallback(2, this));
        PurchaseQueryBuilder subscriptionQuery = new PurchaseQueryBuilder(5);
        subscriptionQuery.productType = "subs";
        QueryParams subscriptionParams = subscriptionQuery.build();
        this.billingClient.l(
                subscriptionParams.productType,
                new PurchaseCallback(2, this));
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute requires; it opens
     * AdsRemoveFormActivity on top of this screen.
     */
    public void removeManually(View view){
        startActivity(new Intent(RemoveAdsActivity.this, AdsRemoveFormActivity.class));
    }
}
