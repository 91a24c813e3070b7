/*
 * Callable that lets a consume request run on an executor. When call() runs, it hands the stored
 * billing client, purchase token and ConsumeResponseListener to BillingClientImpl's static method
 * a.
 */
package unnamed;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

public class ConsumeTask implements Callable<Void> {

    public final String purchaseToken;

    public final ConsumeResponseListener listener;

    public final BillingClientImpl billingClient;

    public ConsumeTask(BillingClientImpl billingClient, String purchaseToken, ConsumeResponseListener listener) {
        this.billingClient = billingClient;
        this.purchaseToken = purchaseToken;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingClientImpl.a(this.billingClient, this.purchaseToken, this.listener);
        // Void allows only null as a result, so whoever runs call() learns no outcome from the
        // return value.
        return null;
    }
}
