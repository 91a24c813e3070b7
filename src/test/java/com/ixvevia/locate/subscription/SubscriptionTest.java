/*
 * Tests the paid features gated by MainPage: the subscription status string, the "expiry_time"
 * preference, the emergency contacts entry and Define_locality's places. setUp resets both the
 * session and SubscriptionServer, then logs in as PHONE. The tests cover three paths. With no
 * store, no billing helper exists and the status stays "trail". TestSession.subscribe sets up a
 * purchase already owned. Through buy, installStore provides a billing service and its purchase
 * result is fed back to MainPage's onActivityResult.
 */
package com.ixvevia.locate.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.BillingServiceStandIn;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.sbscrb.BillingConstants;
import com.ixvevia.locate.server.SubscriptionServer;
import com.ixvevia.locate.ui.Define_locality;
import com.ixvevia.locate.ui.Emergency_contats;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.Maps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    static final String PHONE = "+919876543210";
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSession.reset();
        SubscriptionServer.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        TestSession.login(PHONE);
    }

    MainPage open() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        TestSession.idle();
        return page;
    }

    /** Whether Define_locality's paid places open (Home opens the map) rather than its unsubscribe panel. */
    boolean placesOpen() {
        // This returns true only when tapping Home starts Maps. Starting another screen, or none,
        // counts as the gate holding.
        Define_locality places = Robolectric.buildActivity(Define_locality.class).setup().get();
        places.findViewById(R.id.Define_Home).performClick();
        Intent next = shadowOf(places).getNextStartedActivity();
        return next != null && Maps.class.getName().equals(next.getComponent().getClassName());
    }

    static String dialogText() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void plainStartRunsUnpaidAndGatesHold() {
        MainPage page = open();
        // With no store installed there is no billing helper. Tapping Subscribe then only shows
        // the unavailable error.
        assertNull(page.billingHelper);
        assertEquals("trail", MainPage.getSubscriptionStatus(page));
        page.findViewById(R.id.emergency).performClick();
        // Emergency asks for confirmation first. Without a subscription, accepting shows the
        // unsubscribe panel and starts no screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertEquals(View.VISIBLE, page.unsubscribeLayout.getVisibility());
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.subscribe).performClick();
        assertEquals("Error: Subscriptions are not available on this device.", dialogText());
        assertTrue(!placesOpen());
    }

    @Test
    public void ownedOneMonthSubscriptionEndsSubscribed() throws Exception {
        // The purchase time is set 86400000 ms, one day, in the past.
        long bought = System.currentTimeMillis() - 86400000L;
        MainPage page = TestSession.subscribe(PHONE, bought);
        assertEquals("subscribed", MainPage.getSubscriptionStatus(page));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(MainPage.getSubscriptionStartTime(page));
        assertEquals(bought, end.getTimeInMillis());
        // The expiry is one calendar month after the start, not a fixed number of days.
        // Calendar.add clamps the day, so a start on 31 January ends on the last day of February.
        end.add(Calendar.MONTH, 1);
        assertEquals(end.getTimeInMillis(), prefs.getLong("expiry_time", 0));
        page.findViewById(R.id.emergency).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertEquals(Emergency_contats.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(placesOpen());
    }

    /** The user picks a plan and subscribes; the store's purchase screen answers with payload. */
    MainPage buy(int plan, String sku, String payload) {
        BillingServiceStandIn store = TestSession.installStore();
        MainPage page = open();
        ((android.widget.RadioButton) page.findViewById(plan)).setChecked(true);
        page.findViewById(R.id.subscribe).performClick();
        ShadowActivity.IntentSenderRequest buy = shadowOf(page).getLastIntentSenderRequest();
        // The request code is taken from the last intent-sender request so that MainPage
        // recognises this result as its purchase.
        shadowOf(page).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, store.buyResult(sku, payload));
        TestSession.idle();
        return page;
    }

    @Test
    public void purchaseIsRefusedUnlessItsPayloadIsThisUsers() {
        // The payload names a number other than the signed-in user, so the purchase is refused and
        // the status stays "trail".
        MainPage page = buy(R.id.plan_month, BillingConstants.SKU_MONTHLY, "+910000000000");
        assertEquals("Error: Error purchasing. Authenticity verification failed.", dialogText());
        assertEquals("trail", MainPage.getSubscriptionStatus(page));
        page = buy(R.id.plan_three, BillingConstants.SKU_THREEMONTH, PHONE);
        assertEquals("Thank you for subscribing to Sampleco!", dialogText());
        assertEquals("subscribed", MainPage.getSubscriptionStatus(page));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(MainPage.getSubscriptionStartTime(page));
        // The three-month plan moves the expiry three calendar months past the start.
        end.add(Calendar.MONTH, 3);
        assertEquals(end.getTimeInMillis(), prefs.getLong("expiry_time", 0));
        // Once subscribed, the unsubscribe panel is hidden.
        assertEquals(View.GONE, page.unsubscribeLayout.getVisibility());
    }
}
