// Stand-in for the Play billing client's PurchaseHistoryResponseListener (compile-only: unnamed.PurchaseHistoryErrorRunnable calls it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(int responseCode, List purchases);
}
