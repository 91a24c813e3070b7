// Stand-in for the Play billing client's ConsumeResponseListener (compile-only: unnamed.ConsumeCallbackRunnable calls it).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
