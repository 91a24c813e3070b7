/*
 * Runnable whose run calls the purchase-history listener with the fixed response code -3 and a
 * null list; the billing client is kept alongside the listener.
 */
package unnamed;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

public class PurchaseHistoryErrorRunnable implements Runnable {
    public final BillingClientImpl billingClient;
    public final PurchaseHistoryResponseListener listener;

    public PurchaseHistoryErrorRunnable(BillingClientImpl impl, PurchaseHistoryResponseListener listener) {
        this.billingClient = impl;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onPurchaseHistoryResponse(-3, null);
    }
}
