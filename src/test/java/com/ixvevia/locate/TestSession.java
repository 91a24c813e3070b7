package com.ixvevia.locate;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.vending.billing.BillingServiceStandIn;
import com.ixvevia.locate.sbscrb.BillingConstants;
import com.ixvevia.locate.server.SubscriptionServer;
import com.ixvevia.locate.ui.Login_Page;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.Tutorials;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.TimeUnit;

/** Test helper: empties the stand-ins and signs a number in through the sign-in stand-in. */
public final class TestSession {
    private TestSession() {
    }

    public static void reset() {
        FirebaseDatabase.reset();
        FirebaseAuth.reset();
    }

    /** Signs phone (E.164) in with the code that the stand-in made for it, as the user would type it. */
    public static void signIn(String phone) {
        final String[] id = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        id[0] = verificationId;
                    }
                });
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id[0], PhoneAuthProvider.getLastCode(phone)));
        idle();
    }

    /**
     * Signs phone (+91 and ten digits) in on Login_Page as the user does, from a signed-out phone
     * with the permissions granted and the tutorial done: Login_Page records this install as the
     * phone's session, so MainPage stays open. The screens it started are cleared.
     */
    public static void login(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signOut();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        Tutorials tutorials = Robolectric.buildActivity(Tutorials.class).setup().get();
        tutorials.viewPager.setCurrentItem(tutorials.images.length - 1);
        idle();
        tutorials.doneButton.performClick();
        Login_Page page = Robolectric.buildActivity(Login_Page.class).setup().get();
        page.countryCodePicker.setCountryForNameCode("IN");
        shadowOf(page).setCurrentFocus(page.phoneInput);
        page.phoneInput.setText(phone.substring(3));
        page.actionButton.performClick();
        idle();
        page.otpInput.setText(PhoneAuthProvider.getLastCode(phone));
        page.actionButton.performClick();
        idle();
        shadowOf(app).clearNextStartedActivities();
    }

    /** The store on the device: its billing service answers the billing helper's bind. */
    public static BillingServiceStandIn installStore() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        BillingServiceStandIn store = new BillingServiceStandIn(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
        return store;
    }

    /**
     * The signed-in phone has bought a one-month subscription in the store at time bought; the hub
     * opens, and its subscription flow (inventory, the app's server) records it.
     */
    public static MainPage subscribe(String phone, long bought) throws Exception {
        installStore().own(BillingConstants.SKU_MONTHLY, bought, phone);
        SubscriptionServer.reset();
        SubscriptionServer.start(18461);
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        for (int i = 0; i < 100 && !"subscribed".equals(MainPage.getSubscriptionStatus(page)); i++) {
            Thread.sleep(100);
            idle();
        }
        return page;
    }

    /** The value stored at ref, read once as a screen would. */
    public static Object read(DatabaseReference ref) {
        final Object[] out = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        idle();
        return out[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
