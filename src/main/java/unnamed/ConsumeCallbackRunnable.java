/*
 * Delivers the outcome of a purchase consumption to a ConsumeResponseListener as a Runnable, so
 * the callback can be posted to another thread. The response code and purchase token are captured
 * at construction and passed on unchanged.
 */
package unnamed;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.util.BillingHelper;

public class ConsumeCallbackRunnable implements Runnable {
    public final BillingClientImpl client;
    public final ConsumeResponseListener listener;
    public final int responseCode;
    public final String token;

    public ConsumeCallbackRunnable(
            BillingClientImpl client,
            ConsumeResponseListener listener,
            int responseCode,
            String purchaseToken) {
        this.client = client;
        this.listener = listener;
        this.responseCode = responseCode;
        this.token = purchaseToken;
    }

    @Override
    public void run() {
        // The success message is logged on every run before the listener is called, whatever the
        // value of responseCode.
        BillingHelper.logVerbose("BillingClient", "Successfully consumed purchase.");
        listener.onConsumeResponse(this.responseCode, this.token);
    }
}
