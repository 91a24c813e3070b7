// Stand-in for the Play Store's billing service (the store can't be had here): it answers as for
// an unpaid user, with no purchases, until a test's own call (own, buyResult) makes it report one.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BillingServiceStandIn extends IInAppBillingService.Stub {
    public final Context context;
    public final ArrayList<String> purchases = new ArrayList<>();

    public BillingServiceStandIn(Context context) {
        this.context = context;
    }

    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        ArrayList<String> skus = new ArrayList<>(), signatures = new ArrayList<>();
        for (String data : purchases) {
            skus.add(data.replaceAll(".*\"productId\":\"([^\"]*)\".*", "$1"));
            signatures.add("");
        }
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchases));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /** For tests: from now on the store reports sku as owned, bought at time with payload, auto-renewing. */
    public synchronized String own(String sku, long time, String payload) {
        try {
            String data = new JSONObject().put("orderId", "order." + purchases.size()).put("packageName", context.getPackageName())
                    .put("productId", sku).put("purchaseTime", time).put("purchaseState", 0).put("developerPayload", payload)
                    .put("purchaseToken", "token." + sku + "." + time).put("autoRenewing", true).toString();
            purchases.add(data);
            return data;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests: what the store's purchase screen gives back when the user buys sku now (with payload). */
    public Intent buyResult(String sku, String payload) {
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", own(sku, System.currentTimeMillis(), payload))
                .putExtra("INAPP_DATA_SIGNATURE", "");
    }
}
