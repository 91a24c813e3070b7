/*
 * Handles the result of an in-app purchase for MainPage. It ignores results that come after the
 * billing helper is gone or that report failure, and rejects purchases whose payload fails
 * verification. For the three subscription SKUs it records the subscription on the page, sets an
 * end time from the plan's length in months and then calls installdetails.
 */
package unnamed;

import android.util.Log;

import com.ixvevia.locate.sbscrb.IabHelper;
import com.ixvevia.locate.sbscrb.IabResult;
import com.ixvevia.locate.sbscrb.Purchase;
import com.ixvevia.locate.ui.MainPage;

public class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    public final MainPage page;

    public PurchaseFinishedListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result,
                                      Purchase purchase) {
        Log.d("MainActivity", "Purchase finished: " + result
                + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (page.billingHelper == null) return;
        // Failed purchases return silently, leaving only the log line above.
        if (result.isFailure()) {
            return;
        }

        if (!page.verifyPurchasePayload(purchase)) {
            page.showError("Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d("MainActivity", "Purchase successful.");

        // Any other SKU passes verification but changes no state.
        if (purchase.getSku().equals("locate_one_month") ||
                purchase.getSku().equals("locate_three_month") ||
                purchase.getSku().equals("locate_one_year")) {
            page.showMessageDialog("Thank you for subscribing to Sampleco!");
            page.hasPastSubscription = true;
            // autoRenewEnabled copies the purchase's auto-renew flag as it stands at purchase
            // time.
            page.autoRenewEnabled = purchase.isAutoRenewing();
            page.currentSku = purchase.getSku();
            page.savedSource = purchase.getToken();
            MainPage.setSubscriptionStartTime(page, System.currentTimeMillis());
            // Maps each SKU to its length in months: one month to 1, three month to 3 and one year
            // to 12.
            switch (purchase.getSku()) {
                case "locate_one_month":
                    MainPage.setSubscriptionEndTime(page, MainPage.addSubscriptionMonthsFor(page, 1));
                    break;
                case "locate_three_month":
                    MainPage.setSubscriptionEndTime(page, MainPage.addSubscriptionMonthsFor(page, 3));
                    break;
                case "locate_one_year":
                    MainPage.setSubscriptionEndTime(page, MainPage.addSubscriptionMonthsFor(page, 12));
                    break;
            }
            page.installdetails();
        }

    }
}
