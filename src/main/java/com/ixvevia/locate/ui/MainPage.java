/*
 * Runs the signed-in home screen. onCreate watches users/<phone>/appId through
 * SessionCheckListener, starts Location_update and the scheduled job, wires the buttons, loads an
 * interstitial ad and begins billing setup. After a successful setup it registers for store
 * broadcasts and queries the inventory. The helpers below read and write the subscription fields,
 * the "Subscription" preference and the app's server. onDestroy releases the listener, receiver,
 * billing helper and ad, each only if it was created.
 */
package com.ixvevia.locate.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.MyApp;
import com.ixvevia.locate.R;
import com.ixvevia.locate.sbscrb.BillingConstants;
import com.ixvevia.locate.sbscrb.IabBroadcastReceiver;
import com.ixvevia.locate.sbscrb.IabHelper;
import com.ixvevia.locate.sbscrb.IabResult;
import com.ixvevia.locate.sbscrb.Purchase;
import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

import unnamed.EmergencyAlertClickListener;
import unnamed.LocateClickListener;
import unnamed.MainPageAdListener;
import unnamed.MainPageErrorListener;
import unnamed.MainPageHolder;
import unnamed.MainPageInventoryListener;
import unnamed.MainPageResponseListener;
import unnamed.PurchaseFinishedListener;
import unnamed.SessionCheckListener;
import unnamed.SubscribeClickListener;

/**
 * The hub. Checks that this install holds the user's session, starts location sharing, and offers
 * locate, the emergency alert, the emergency contacts and the other screens. The subscription
 * status ("Subscription": "trail" until paid, then "subscribed") comes only from the store's
 * inventory or a purchase, through the billing helper and the app's server.
 */
public class MainPage extends AppCompatActivity implements IabHelper.OnIabSetupFinishedListener,
        IabBroadcastReceiver.IabBroadcastListener {

    /**
     * Request code for the purchase flow. onActivityResult offers every result to the billing
     * helper, which claims only the one matching the pending purchase.
     */
    public static final int RC_REQUEST = 10001;
    public String appId;
    public String placeholderText;
    public SharedPreferences prefs;
    public View unsubscribeLayout;
    public RadioGroup planGroup;
    public String phoneNumber;
    public DatabaseReference sessionRef;
    public SessionCheckListener sessionCheckListener;
    public LocationManager locationManager;
    public InterstitialAd interstitialAd;
    public IabHelper billingHelper;
    public IabBroadcastReceiver broadcastReceiver;
    /**
     * Sent as the sku field of details(); starts empty.
     */
    public String currentSku = "";
    public boolean isSubscriptionExpired;
    public boolean hasPastSubscription;
    public boolean autoRenewEnabled;
    public String savedSource;
    /**
     * Set through the static setters below. Start and end are sent by details(), and the end is
     * saved as expiry_time by installdetails. The start is read as milliseconds by
     * addSubscriptionMonthsFor.
     */
    public long subscriptionType;
    public long subscriptionStartTime;
    public long subscriptionEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.main_page);
        // Assumes a signed-in user; Login_Page opens this page only when getCurrentUser is not
        // null or right after sign-in.
        phoneNumber = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        // Login_Page recorded this install's id under the user; another phone's sign-in replaces it.
        appId = prefs.getString("appId", "");
        sessionRef = FirebaseDatabase.getInstance().getReference().child("users").child(phoneNumber).child("appId");
        sessionCheckListener = new SessionCheckListener(this);
        // A persistent listener: it fires with the current value and again on every change, until
        // onDestroy removes it.
        sessionRef.addValueEventListener(sessionCheckListener);

        Intent service = new Intent(this, Location_update.class);
        // The service receives the phone number as the userid extra.
        service.putExtra("userid", phoneNumber);
        // From Android O, startForegroundService is used to start the service; the service must
        // then call startForeground within the system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        Util.scheduleJob(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        unsubscribeLayout = findViewById(R.id.unsubscribe_layout);
        planGroup = findViewById(R.id.plans);
        findViewById(R.id.locate).setOnClickListener(new LocateClickListener(this, locationManager));
        findViewById(R.id.alert).setOnClickListener(new EmergencyAlertClickListener(this));
        findViewById(R.id.emergency).setOnClickListener(new MainPageHolder(this));
        findViewById(R.id.subscribe).setOnClickListener(new SubscribeClickListener(this));

        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement));
        interstitialAd.setAdListener(new MainPageAdListener(this));
        // The ad loads now; showAdFromPage shows it only after it has loaded.
        interstitialAd.loadAd();

        billingHelper = new IabHelper(this, BillingConstants.base64EncodedPublicKey);
        billingHelper.startSetup(this);
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // Without the store (no billing service on the device) the page stays on the trial.
        if (!result.isSuccess()) {
            Log.d("MainActivity", "Problem setting up in-app billing: " + result);
            // Disposing also unbinds when a connection was made, for example when the store
            // answered with a code other than 0.
            billingHelper.dispose();
            billingHelper = null;
            return;
        }
        if (billingHelper == null) return;
        broadcastReceiver = new IabBroadcastReceiver(this);
        // Registered only after a successful setup; onDestroy unregisters it only when it was set.
        registerReceiver(broadcastReceiver, new IntentFilter(IabBroadcastReceiver.ACTION));
        billingHelper.queryInventoryAsync(new MainPageInventoryListener(this));
    }

    @Override
    public void receivedBroadcast() {
        // Each store broadcast re-reads the inventory; ignored once billing has been dropped.
        if (billingHelper != null) billingHelper.queryInventoryAsync(new MainPageInventoryListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the helper does not claim, such as other request codes or no pending purchase,
        // go to the default handling.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        // Screens that need no extras share the startActivity below. Tutorial and history return
        // early because they add their own extras.
        switch (item.getItemId()) {
            case R.id.menu_auth: screen = Auth_page.class; break;
            case R.id.menu_chats: screen = Chat_list.class; break;
            case R.id.menu_groups: screen = Groups.class; break;
            case R.id.menu_profile: screen = MyProfile.class; break;
            case R.id.menu_search: screen = Search_number.class; break;
            case R.id.menu_tutorial:
                startActivity(new Intent(this, Tutorials.class).putExtra("run", "run"));
                return true;
            case R.id.menu_history:
                startActivity(new Intent(this, History_Page.class).putExtra("user", phoneNumber));
                return true;
            default: return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }

    /** Back leaves the app. */
    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the same task affinity, not
        // just this page.
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        // billingHelper is set to null after dispose, so later billing callbacks on this page find
        // it gone.
        if (sessionRef != null) sessionRef.removeEventListener(sessionCheckListener);
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        if (billingHelper != null) billingHelper.dispose();
        billingHelper = null;
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    /** Name saved for this number in the phone's contacts, or the number itself. */
    public String getContactName(String phone, Context context) {
        String name = phone;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        // Try-with-resources closes the cursor. The first matching row's display name is used;
        // with no match, or a query that fails, the number itself is returned.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            // No contacts provider or no permission: the number stands for the name.
        }
        return name;
    }

    public static boolean isPageOffline(MainPage page) {
        NetworkInfo info = ((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /** "trail" until a subscription is recorded by installdetails; Define_locality reads the same. */
    public static String getSubscriptionStatus(MainPage page) {
        // Defaults to "trail" when nothing has been saved, for example on first launch.
        return page.prefs.getString("Subscription", "trail");
    }

    public static void showAdFromPage(MainPage page) {
        // Does nothing when the ad is missing or not yet loaded.
        if (page.interstitialAd != null && page.interstitialAd.isAdLoaded()) page.interstitialAd.show();
    }

    /** The subscription's start time plus the given months. */
    public static long addSubscriptionMonthsFor(MainPage page, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(page.subscriptionStartTime);
        // Calendar clamps the day of month: a start on the 31st plus one month lands on the last
        // day of a 30-day month, at the same time of day. With months 0 the start time comes back
        // unchanged.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    public static void setSubscriptionType(MainPage page, long type) {
        page.subscriptionType = type;
    }

    public static void setSubscriptionStartTime(MainPage page, long time) {
        page.subscriptionStartTime = time;
    }

    public static long getSubscriptionStartTime(MainPage page) {
        return page.subscriptionStartTime;
    }

    public static void setSubscriptionEndTime(MainPage page, long time) {
        page.subscriptionEndTime = time;
    }

    /** A purchase counts only if it was made by this user (the payload sent with it). */
    public boolean verifyPurchasePayload(Purchase purchase) {
        // Compares the payload with the current phone number, which onSubscribeButtonClicked sends
        // as extraData; a null number never matches.
        return phoneNumber != null && phoneNumber.equals(purchase.getDeveloperPayload());
    }

    /** Records the subscription here and on the app's server. */
    public void installdetails() {
        // expiry_time takes subscriptionEndTime as it is now, so the end time must be set before
        // this call. apply saves in the background.
        prefs.edit().putString("Subscription", "subscribed").putLong("expiry_time", subscriptionEndTime).apply();
        unsubscribeLayout.setVisibility(View.GONE);
        // The success listener is null, so only failures are handled, by MainPageErrorListener.
        // The request is tagged "installdetails".
        MyApp.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                getString(R.string.server_url) + "installdetails", details(), null, new MainPageErrorListener(this)), "installdetails");
    }

    /** Asks the app's server for the subscription's start; mode 0, 1, 2 is the one-month, three-month, one-year plan. */
    public void getdetails(int mode) {
        // The server's answer goes to MainPageResponseListener together with the mode.
        MyApp.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                getString(R.string.server_url) + "getdetails", details(), new MainPageResponseListener(this, mode),
                new MainPageErrorListener(this)), "getdetails");
    }

    /**
     * Body of both server requests. start_date and end_date hold whatever the fields contain,
     * which is 0 before they are set.
     */
    public JSONObject details() {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phoneNumber).put("sku", currentSku).put("start_date", subscriptionStartTime)
                    .put("end_date", subscriptionEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public void showError(String message) {
        Log.e("MainActivity", "**** Error: " + message);
        showMessageDialog("Error: " + message);
    }

    public void showMessageDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
    }

    public void showSubscriptionExpiredDialog() {
        // Resets the stored status to "trail" before telling the user.
        prefs.edit().putString("Subscription", "trail").apply();
        showMessageDialog("Your subscription has expired.");
    }

    /** Buys the plan chosen in the unsubscribe panel, for this user. */
    public void onSubscribeButtonClicked() {
        // A null helper means setup failed or the page is being destroyed; subscriptionsSupported
        // is false until setup succeeds and again after dispose.
        if (billingHelper == null || !billingHelper.subscriptionsSupported()) {
            showError("Subscriptions are not available on this device.");
            return;
        }
        // The year and three-month buttons map to their SKUs. Anything else, including no
        // selection (-1), buys the monthly plan.
        String sku = planGroup.getCheckedRadioButtonId() == R.id.plan_year ? BillingConstants.SKU_YEARLY
                : planGroup.getCheckedRadioButtonId() == R.id.plan_three ? BillingConstants.SKU_THREEMONTH : BillingConstants.SKU_MONTHLY;
        // The phone number goes as the payload that verifyPurchasePayload later checks.
        billingHelper.launchSubscriptionPurchaseFlow(this, sku, RC_REQUEST, new PurchaseFinishedListener(this), phoneNumber);
    }
}
