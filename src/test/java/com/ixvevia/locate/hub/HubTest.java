/*
 * Checks MainPage, the signed-in hub. Opening it must start the Location_update service and
 * schedule one job. A different appId written for the number signs the user out and undoes both.
 * The alert button writes an emergency notice only after its dialog is confirmed, the locate
 * button needs a network, and each menu item leads to its screen. setUp signs in PHONE before each
 * test; open builds the hub and drains pending work, while next and press read the started
 * activity or answer the latest dialog.
 */
package com.ixvevia.locate.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.ui.Auth_page;
import com.ixvevia.locate.ui.Chat_list;
import com.ixvevia.locate.ui.Define_locality;
import com.ixvevia.locate.ui.Groups;
import com.ixvevia.locate.ui.Login_Page;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.MyProfile;
import com.ixvevia.locate.ui.Search_number;
import com.ixvevia.locate.ui.Tutorials;
import com.ixvevia.locate.ui.History_Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    static final String PHONE = "+919876543210";
    Application app;

    /** A signed-in start: the number signed in on Login_Page, which records this install as its session. */
    @Before
    public void setUp() {
        TestSession.reset();
        app = RuntimeEnvironment.getApplication();
        TestSession.login(PHONE);
    }

    MainPage open() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        // Draining pending work lets the hub's database listeners and start-up writes settle
        // before the test looks at them.
        TestSession.idle();
        return page;
    }

    static String next(MainPage page) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started screens in order; null means nothing was started.
        Intent intent = shadowOf(page).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void press(int button) {
        // Idling after the click lets the dialog's database write finish before the test reads it
        // back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        TestSession.idle();
    }

    @Test
    public void hubOpensAndStartsLocationSharing() {
        MainPage page = open();
        assertFalse(page.isFinishing());
        assertEquals(Location_update.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Exactly one pending job is expected alongside the started service.
        assertEquals(1, ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
    }

    @Test
    public void sessionFromAnotherInstallSignsOut() {
        MainPage page = open();
        // Overwriting the appId recorded at login acts as a sign-in from another install; the
        // hub's listener sees the change once pending work is drained.
        FirebaseDatabase.getInstance().getReference("users/" + PHONE + "/appId").setValue("another-phone");
        TestSession.idle();
        assertTrue(page.isFinishing());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(Login_Page.class.getName(), login.getComponent().getClassName());
        // Signing out must finish the hub, open Login_Page with user=alreadyuser, clear the
        // Firebase user, stop the sharing service and leave no pending job.
        assertEquals("alreadyuser", login.getStringExtra("user"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(Location_update.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
    }

    @Test
    public void alertAsksThenWritesTheAlert() {
        // An empty value under Emergency registers +911111111111 as a contact; the alert is
        // written under that contact's notification node, keyed by PHONE.
        FirebaseDatabase.getInstance().getReference("users/" + PHONE + "/Emergency/+911111111111").setValue("");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.5);
        here.setLongitude(77.6);
        // The simulated GPS fix is in place before the hub starts, so the sharing service reads
        // 12.5, 77.6.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainPage page = open();
        // The location sharing that the hub started writes the live position that the alert carries.
        ServiceController<Location_update> sharing = Robolectric.buildService(Location_update.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The service is destroyed only after idle, so its live position write has landed and
        // stays in the database for the alert to use.
        TestSession.idle();
        sharing.destroy();
        String alert = "users/+911111111111/notification/" + PHONE;
        page.findViewById(R.id.alert).performClick();
        // The negative button must close the dialog without writing anything under the contact's
        // notification node.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(read(alert));
        page.findViewById(R.id.alert).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("emergency", read(alert + "/type"));
        assertEquals(PHONE, read(alert + "/from"));
        // The location is the LatLng.toString() form of the simulated fix.
        assertEquals("lat/lng: (12.5,77.6)", read(alert + "/location"));
    }

    @Test
    public void locateRefusesOfflineElseOpensDefineLocality() {
        MainPage page = open();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline check.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.findViewById(R.id.locate).performClick();
        // While offline, the tap starts nothing and the hub stays open.
        assertNull(next(page));
        assertFalse(page.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online and with the GPS provider enabled, the tap opens Define_locality and
        // finishes the hub.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page.findViewById(R.id.locate).performClick();
        assertEquals(Define_locality.class.getName(), next(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void navigationAndBack() {
        MainPage page = open();
        // items and screens are parallel arrays: the menu item at each index must start the screen
        // at the same index.
        int[] items = {R.id.menu_auth, R.id.menu_chats, R.id.menu_groups, R.id.menu_profile, R.id.menu_search, R.id.menu_tutorial, R.id.menu_history};
        Class<?>[] screens = {Auth_page.class, Chat_list.class, Groups.class, MyProfile.class, Search_number.class, Tutorials.class, History_Page.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(page).clickMenuItem(items[i]);
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Tutorials gets run=run, and History_Page gets the hub's phoneNumber as user, which
            // HistoryTest relies on when it opens the page from this menu.
            if (screens[i] == Tutorials.class) assertEquals("run", intent.getStringExtra("run"));
            if (screens[i] == History_Page.class) assertEquals(page.phoneNumber, intent.getStringExtra("user"));
        }
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    static Object read(String path) {
        // Paths are resolved against the default database instance.
        return TestSession.read(FirebaseDatabase.getInstance().getReference(path));
    }
}
