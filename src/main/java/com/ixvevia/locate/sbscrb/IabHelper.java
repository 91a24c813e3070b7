/*
 * Wraps the store's billing service for subscriptions. startSetup binds the service and reports
 * whether billing API 3 supports subscriptions; queryInventoryAsync pages owned subscriptions into
 * an Inventory; launchSubscriptionPurchaseFlow and handleActivityResult run one purchase through
 * the caller's activity. The bound service, the disposed flag and the pending request code and
 * listener are shared by these calls, so setup must succeed before querying or buying, and dispose
 * ends all of it.
 */
package com.ixvevia.locate.sbscrb;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscriptions through the store's billing service (IInAppBillingService, billing API 3). Setup
 * binds the service and fails with BILLING_UNAVAILABLE when the device has no store. Listeners
 * are called on the main looper.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * Helper-side failure codes; IabResult.isSuccess counts only 0 as success, so each of these
     * reads as a failure.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final String ITEM_TYPE_SUBS = "subs";

    public Context context;
    public String signatureBase64;
    /**
     * Null until onServiceConnected, and again after a disconnect or dispose; the store calls
     * below dereference it without a check.
     */
    public IInAppBillingService service;
    public ServiceConnection serviceConn;
    public boolean subscriptionsSupported;
    /**
     * Once set it is not cleared: a late connection is ignored, subscriptionsSupported reports
     * false and posted inventory results are dropped.
     */
    public boolean disposed;
    /**
     * requestCode and purchaseListener together mark the one pending purchase; the listener is
     * cleared when its result is handled or the launch fails.
     */
    public int requestCode;
    public OnIabPurchaseFinishedListener purchaseListener;
    /**
     * Results that are posted rather than called directly go through this handler, so those
     * listeners run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        // The application context is used for binding, unbinding and the package name, so the
        // helper keeps no reference to the activity it was given.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // No service answers the bind intent when the store is missing. The failure is posted, not
        // called directly, so the listener runs after startSetup returns, as it would on a real
        // connection.
        if (context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            final IabResult result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
            handler.post(() -> listener.onIabSetupFinished(result));
            return;
        }
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // A connection that arrives after dispose is ignored, and the setup listener is
                // not called.
                if (disposed) return;
                service = IInAppBillingService.Stub.asInterface(binder);
                IabResult result;
                try {
                    // Asks for API version 3 and type subs. Only response 0 sets
                    // subscriptionsSupported; any other code is passed on inside a failed result.
                    int response = service == null ? BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE
                            : service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_SUBS);
                    subscriptionsSupported = response == BILLING_RESPONSE_RESULT_OK;
                    result = subscriptionsSupported ? new IabResult(response, "Setup successful.")
                            : new IabResult(response, "Error checking for billing v3 support.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                }
                // Called directly, because the system delivers service connection callbacks on the
                // main thread.
                listener.onIabSetupFinished(result);
            }
        };
        context.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    public void dispose() {
        // Unbinds only when setup got as far as creating the connection; after the no-store path
        // serviceConn is still null.
        if (serviceConn != null) context.unbindService(serviceConn);
        disposed = true;
        serviceConn = null;
        service = null;
        purchaseListener = null;
    }

    public boolean subscriptionsSupported() {
        // False after dispose even when setup succeeded.
        return subscriptionsSupported && !disposed;
    }

    /** Reads the user's subscriptions from the store. */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // The store calls run on the calling thread; only the listener call is posted to the main
        // looper.
        final Inventory inventory = new Inventory();
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        try {
            String continueToken = null;
            // Starts with a null continuation token and asks for the next page until the store
            // returns none. Two pages, for example, mean two getPurchases calls and one inventory
            // holding both.
            do {
                Bundle owned = service.getPurchases(3, context.getPackageName(), ITEM_TYPE_SUBS, continueToken);
                int response = owned.getInt("RESPONSE_CODE");
                // A non-zero page response stops the paging. Purchases from earlier pages stay in
                // the inventory, which is still delivered with the error result.
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    result = new IabResult(response, "Error refreshing inventory (querying owned items).");
                    break;
                }
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The data and signature lists are read index by index, so they must have the same
                // length.
                for (int i = 0; i < data.size(); i++) {
                    inventory.addPurchase(new Purchase(ITEM_TYPE_SUBS, data.get(i), signatures.get(i)));
                }
                continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (continueToken != null);
        } catch (RemoteException | RuntimeException e) {
            // A null service or a missing list shows up as a RuntimeException and is reported with
            // the same remote-exception code.
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            // Purchase throws JSONException when a data string is not a JSON object.
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        final IabResult finalResult = result;
        handler.post(() -> {
            // disposed is checked when the posted call runs, so a dispose between the query and
            // the delivery suppresses the callback.
            if (!disposed) listener.onQueryInventoryFinished(finalResult, inventory);
        });
    }

    /** Opens the store's purchase screen; its answer comes back through handleActivityResult. */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        try {
            // extraData is sent as the developer payload, which the store returns in the purchase
            // JSON.
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_SUBS, extraData);
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != BILLING_RESPONSE_RESULT_OK) {
                // Reported synchronously, before any listener is stored as pending.
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored only once a buy intent exists, so handleActivityResult ignores results for a
            // purchase that never launched.
            this.requestCode = requestCode;
            purchaseListener = listener;
            // The store's screen reports back to act.onActivityResult with this requestCode.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RemoteException e) {
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /** The purchase screen's answer; false when the result is not the purchase's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false, leaving the result to the caller, when the code differs or no purchase is
        // pending. The listener is cleared before it is called, so each purchase is answered once.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        // A missing RESPONSE_CODE extra counts as 0, and a null intent gives
        // IABHELPER_BAD_RESPONSE. For example, RESULT_OK with no INAPP_PURCHASE_DATA skips the
        // first branch and ends in the last one with -1006.
        int response = data == null ? IABHELPER_BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK && purchaseData != null) {
            try {
                Purchase purchase = new Purchase(ITEM_TYPE_SUBS, purchaseData, data.getStringExtra("INAPP_DATA_SIGNATURE"));
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // RESULT_CANCELED is reported as a user cancel whatever response code the intent
            // carries.
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            // A store error code is passed on unchanged; a 0 response that still failed becomes
            // -1006.
            listener.onIabPurchaseFinished(new IabResult(response != BILLING_RESPONSE_RESULT_OK ? response
                    : IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Problem purchasing item."), null);
        }
        return true;
    }

    /** The helper's consume task: the purchases to consume and the listener that ConsumeFinishedRunnable tells. */
    public static class ConsumeTask {
        /**
         * Holds the list reference it was given.
         */
        public final List<Purchase> purchases;
        public final OnConsumeFinishedListener consumeListener;

        public ConsumeTask(List<Purchase> purchases, OnConsumeFinishedListener consumeListener) {
            this.purchases = purchases;
            this.consumeListener = consumeListener;
        }
    }
}
