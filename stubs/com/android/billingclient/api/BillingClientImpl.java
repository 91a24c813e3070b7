// Stand-in for the Play billing client's BillingClientImpl (compile-only: unnamed.ConsumeTask and the consume/history runnables use it).
package com.android.billingclient.api;

public class BillingClientImpl {
    public static void a(BillingClientImpl client, String purchaseToken, ConsumeResponseListener listener) {
        throw new UnsupportedOperationException();
    }
}
