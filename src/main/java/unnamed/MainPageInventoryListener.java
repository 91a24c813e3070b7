/*
 * Handles the billing inventory result for MainPage. It picks the first auto-renewing plan in the
 * order one month, three months, one year, then records its SKU, type and start time on the page.
 * Next it reconciles that choice with the stored expiry_time: it may extend the end time, ask for
 * details, or show the expired dialog. Finally it sets hasPastSubscription when any of the three
 * purchases passes payload verification.
 */
package unnamed;

import android.util.Log;

import com.ixvevia.locate.sbscrb.IabHelper;
import com.ixvevia.locate.sbscrb.IabResult;
import com.ixvevia.locate.sbscrb.Inventory;
import com.ixvevia.locate.sbscrb.Purchase;
import com.ixvevia.locate.ui.MainPage;

public class MainPageInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    public final MainPage page;

    public MainPageInventoryListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // -1 means no plan is auto-renewing; 0, 1 and 2 mark the one-month, three-month and
        // one-year plans and select 1, 3 or 12 months below.
        int currentSubscription = -1;

        Log.d("MainActivity", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (this.page.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            this.page.showError("Failed to query inventory: " + result);
            return;
        }

        Log.d("MainActivity", "Query inventory was successful.");

        Purchase oneMonthPurchase = inventory.getPurchase("locate_one_month");
        Purchase threeMonthPurchase = inventory.getPurchase("locate_three_month");
        Purchase oneYearPurchase = inventory.getPurchase("locate_one_year");
        // Plans are checked in priority order, so if both the one-month and one-year plans renew,
        // the one-month plan wins.
        if (oneMonthPurchase == null || !oneMonthPurchase.isAutoRenewing()) {
            if (threeMonthPurchase == null || !threeMonthPurchase.isAutoRenewing()) {
                if (oneYearPurchase == null || !oneYearPurchase.isAutoRenewing()) {
                    MainPage mainPage = this.page;
                    // With no renewing plan, only the SKU and the flag are reset; subscription
                    // type and start time keep their earlier values.
                    mainPage.currentSku = "";
                    mainPage.isSubscriptionExpired = false;
                } else {
                    MainPage mainPage2 = this.page;
                    mainPage2.currentSku = "locate_one_year";
                    MainPage.setSubscriptionType(mainPage2, 1);
                    MainPage.setSubscriptionStartTime(this.page, oneYearPurchase.getPurchaseTime());
                    this.page.isSubscriptionExpired = true;
                    currentSubscription = 2;
                }
            } else {
                MainPage mainPage3 = this.page;
                mainPage3.currentSku = "locate_three_month";
                MainPage.setSubscriptionType(mainPage3, 1);
                MainPage.setSubscriptionStartTime(this.page, threeMonthPurchase.getPurchaseTime());
                this.page.isSubscriptionExpired = true;
                currentSubscription = 1;
            }
        } else {
            MainPage mainPage4 = this.page;
            mainPage4.currentSku = "locate_one_month";
            MainPage.setSubscriptionType(mainPage4, 1);
            MainPage.setSubscriptionStartTime(this.page, oneMonthPurchase.getPurchaseTime());
            this.page.isSubscriptionExpired = true;
            currentSubscription = 0;
        }
        // This defaults to 0 when nothing was stored, and since 0 is below the current time, the
        // lapsed branches below then apply.
        long endTime = this.page.prefs.getLong("expiry_time", 0);
        if (MainPage.getSubscriptionStartTime(this.page) != 0) {
            if (MainPage.getSubscriptionStatus(this.page).equals("subscribed")) {
                // If the status is "subscribed" but the stored end has passed, the period restarts
                // at the old end; for example, a three-month plan ending at T gets start T and its
                // end from addSubscriptionMonthsFor(3).
                if (endTime < System.currentTimeMillis()) {
                    MainPage.setSubscriptionStartTime(this.page, endTime);
                    if (currentSubscription == 0) {
                        MainPage.setSubscriptionEndTime(this.page, MainPage.addSubscriptionMonthsFor(this.page, 1));
                    } else if (currentSubscription != 1) {
                        if (currentSubscription == 2) {
                            MainPage.setSubscriptionEndTime(this.page, MainPage.addSubscriptionMonthsFor(this.page, 12));
                        }
                    } else {
                        MainPage.setSubscriptionEndTime(this.page, MainPage.addSubscriptionMonthsFor(this.page, 3));
                    }
                    this.page.installdetails();
                }
            } else {
                // For any other status, the plan index is passed to getdetails.
                this.page.getdetails(currentSubscription);
            }
        } else if (MainPage.getSubscriptionStatus(this.page).equals("subscribed") && endTime < System.currentTimeMillis()) {
            this.page.showSubscriptionExpiredDialog();
        }
        // Unlike the checks above, this accepts any present purchase whose payload verifies,
        // renewing or not, and stops at the first match.
        boolean isPurchaseComplete = (oneMonthPurchase != null && this.page.verifyPurchasePayload(oneMonthPurchase)) || ((threeMonthPurchase != null && this.page.verifyPurchasePayload(threeMonthPurchase)) || (oneYearPurchase != null && this.page.verifyPurchasePayload(oneYearPurchase)));
        this.page.hasPastSubscription = isPurchaseComplete;
        Log.d("MainActivity", "Initial inventory query finished; enabling main UI.");
    }
}
