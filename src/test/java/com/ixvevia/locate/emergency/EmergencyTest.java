/*
 * Robolectric tests that drive the emergency-contacts screen reached from the hub, and the shake
 * alert service, against the test database. Each test logs in as ME. open() subscribes once per
 * test, confirms the hub's dialog, builds the Emergency_contats activity the hub started, and lays
 * out its list so rows exist to read. Contacts are stored as keys under users/ME/Emergency, and
 * alerts are read back from each contact's notification node keyed by ME. The shake tests push one
 * accelerometer event through the sensor shadow, and the last test checks ShakeDetector's timing
 * against a moved clock.
 */
package com.ixvevia.locate.emergency;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.contacts.ContactsPageTest;
import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.srvc.Shaking_sensor;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Emergency_contats;
import org.robolectric.shadows.ShadowAlertDialog;
import com.ixvevia.locate.ui.MainPage;
import android.content.DialogInterface;
import android.content.Intent;
import com.ixvevia.locate.utils.ShakeDetector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {
    /**
     * ME is the signed-in phone; A and B are the contacts it adds, all in the full +91 form used
     * as database keys.
     */
    static final String ME = "+919812345678", A = "+919800000001", B = "+919800000002";
    /**
     * Per-user data: both ME's emergency list and each contact's incoming notifications sit under
     * this node.
     */
    DatabaseReference users = FirebaseDatabase.getInstance().getReference().child("users");
    Application app;
    MainPage hub;
    /**
     * Kept so a test can pause, stop and destroy the screen it opened, then check that the
     * destroyed screen stops updating.
     */
    ActivityController<Emergency_contats> screen;

    @Before
    public void setUp() {
        TestSession.reset();
        app = RuntimeEnvironment.getApplication();
        TestSession.login(ME);
    }

    /** Adds the numbers as GoesTo.EmergencyList does: keys with empty values, merged. */
    void addEmergency(String... numbers) {
        // One updateChildren call per number merges each key into the list without replacing the
        // others; a duplicate number just rewrites its key with "".
        for (String n : numbers) {
            users.child(ME).child("Emergency").updateChildren(Collections.<String, Object>singletonMap(n, ""));
        }
    }

    /** The hub's emergency contacts entry, behind the subscription: subscribed, the entry confirmed. */
    Emergency_contats open() throws Exception {
        // The hub is built only on the first call, so a second open() reuses it; the subscription
        // is dated one day back (86400000 ms).
        if (hub == null) hub = TestSession.subscribe(ME, System.currentTimeMillis() - 86400000L);
        hub.findViewById(R.id.emergency).performClick();
        // The hub asks for confirmation first; only the positive button starts the activity read
        // back below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        // getNextStartedActivity consumes the intent, so each open() needs its own click on the
        // hub entry, which happens above.
        screen = Robolectric.buildActivity(Emergency_contats.class, shadowOf(hub).getNextStartedActivity()).setup();
        Emergency_contats page = screen.get();
        TestSession.idle();
        RecyclerView list = page.findViewById(R.id.authenticated_list);
        // A RecyclerView makes no child views until it is measured and laid out; 480 by 800 leaves
        // room for the test's rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return page;
    }

    /**
     * Reads the number text from every laid-out row and sorts it, so assertions do not depend on
     * the order the adapter shows them in.
     */
    static List<String> numbersShown(Emergency_contats page) {
        RecyclerView list = page.findViewById(R.id.authenticated_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.permission)).getText().toString());
        }
        Collections.sort(shown);
        return shown;
    }


    @Test
    public void openingListsStoredContactsOrShowsTheHint() throws Exception {
        Emergency_contats empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.hinttext).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.main_view).getVisibility());

        // Contacts arrive while the first screen is still open, which tests that it follows the
        // list live.
        addEmergency(A, B);
        TestSession.idle();
        // The open screen shows the contacts as they come.
        assertEquals(View.GONE, empty.findViewById(R.id.hinttext).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.main_view).getVisibility());
        // A screen that was left no longer follows them.
        screen.pause().stop().destroy();
        Emergency_contats page = open();
        assertEquals(View.GONE, page.findViewById(R.id.hinttext).getVisibility());
        assertEquals(List.of(A, B), numbersShown(page));
        // A third contact is written after the first screen was destroyed; its list stays at two,
        // so its listener is gone.
        addEmergency("+919800000003");
        TestSession.idle();
        assertEquals(2, empty.contacts.size());
    }

    @Test
    public void pickerInEmergencyModeAddsAContact() throws Exception {
        // Book is the fake contacts provider shared with ContactsPageTest; clearing it drops rows
        // left by other tests.
        ContactsPageTest.Book.rows.clear();
        // The book holds the ten-digit number, yet the assertion below expects the key in the +91
        // form of A.
        ContactsPageTest.Book.rows.add(new String[]{"Ravi", "9800000001"});
        Robolectric.setupContentProvider(ContactsPageTest.Book.class, ContactsContract.AUTHORITY);
        users.child(A).child("profile").child("status").setValue("Here");
        Emergency_contats page = open();
        page.findViewById(R.id.add_contact).performClick();
        ContactsPage picker = ContactsPageTest.picker(page);
        ContactsPageTest.row(picker, "Ravi").performClick();
        TestSession.idle();
        // The pick is confirmed in a dialog before anything is written.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        // Stored with an empty value, the same shape addEmergency writes.
        assertEquals("", read(users.child(ME).child("Emergency").child(A)));
        // After the add, the picker starts a fresh Emergency_contats, whose first contact takes
        // its name from the address book.
        page = Robolectric.buildActivity(Emergency_contats.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        TestSession.idle();
        assertEquals("Ravi", page.contacts.get(0).getName());
    }

    @Test
    public void removingAContactRemovesItFromDatabaseAndList() throws Exception {
        addEmergency(A, B);
        Emergency_contats page = open();
        RecyclerView list = page.findViewById(R.id.authenticated_list);
        // Row order comes from the adapter, so the removed number is read from the row rather than
        // assumed to be A.
        View row = list.getChildAt(0);
        String removed = ((TextView) row.findViewById(R.id.permission)).getText().toString();
        row.findViewById(R.id.remove).performClick();
        TestSession.idle();
        Map<?, ?> left = (Map<?, ?>) read(users.child(ME).child("Emergency"));
        assertEquals(1, left.size());
        assertFalse(left.containsKey(removed));
        assertEquals(1, page.contacts.size());
        assertFalse(removed.equals(page.contacts.get(0).getNumber()));
    }

    @Test
    public void switchStartsTheServiceAndAShakeAlertsEachContact() throws Exception {
        addEmergency(A, B);
        // The fix is simulated before open(), so the sharing service the hub starts picks it up as
        // its first location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Emergency_contats page = open();
        // The hub started location sharing: its first fix is the live position the alert reads.
        ServiceController<Location_update> sharing = Robolectric.buildService(Location_update.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestSession.idle();
        // Destroying the sharing service and clearing the started list makes the next started
        // service the one the switch starts.
        sharing.destroy();
        shadowOf(app).clearStartedServices();
        page.<SwitchCompat>findViewById(R.id.switcher).performClick();
        TestSession.idle();
        // The switch state is kept in the default preferences under "switchOn".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("switchOn", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Shaking_sensor.class.getName(), started.getComponent().getClassName());

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor shadow has no accelerometer until one is added; it is added before the
        // service is created so a listener it registers there gets the event.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Robolectric.buildService(Shaking_sensor.class, started).create();
        // About 4.1 g on one axis: past ShakeDetector's 4 g.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{40f, 0f, 0f}).setTimestamp(1).build());
        TestSession.idle();
        for (String contact : new String[]{A, B}) {
            Map<?, ?> alert = (Map<?, ?>) read(users.child(contact).child("notification").child(ME));
            assertEquals(ME, alert.get("from"));
            assertEquals("emergency", alert.get("type"));
            // Expected text is the LatLng string form of the fix: 12.97 and 77.59 become "lat/lng:
            // (12.97,77.59)".
            assertEquals("lat/lng: (12.97,77.59)", alert.get("location"));
        }

        // A second click turns the switch off, clears the preference and stops the shake service.
        page.<SwitchCompat>findViewById(R.id.switcher).performClick();
        // Default true, so a missing key would fail rather than pass.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("switchOn", true));
        assertEquals(Shaking_sensor.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aShakeAlertsEvenWhenTheStoredPositionCannotBeRead() {
        addEmergency(A);
        // The stored live location is set to text that is not a position; the alert must still go
        // out, just without a location field.
        FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference("LiveLocation/" + ME + "/location").setValue("unknown");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Built without an intent, unlike the previous test, so no location sharing runs first.
        Robolectric.buildService(Shaking_sensor.class).create();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{40f, 0f, 0f}).setTimestamp(1).build());
        TestSession.idle();
        Map<?, ?> alert = (Map<?, ?>) read(users.child(A).child("notification").child(ME));
        assertEquals("emergency", alert.get("type"));
        assertFalse(alert.containsKey("location"));
    }

    /**
     * Past 4 g only; shakes closer than 500 ms are ignored; after 3 s of calm the count restarts.
     * ShakeDetector is instrumented so that its clock is Robolectric's (which starts near 0, so
     * it is first moved on to where a device's clock would be: long after the last shake).
     */
    @Test
    @Config(instrumentedPackages = "com.ixvevia.locate.utils")
    public void shakeDetectorTimingRules() {
        final List<Integer> counts = new ArrayList<>();
        ShakeDetector detector = new ShakeDetector();
        detector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            public void onShake(int count) { counts.add(count); }
        });
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Magnitude sqrt(30² + 20² + 9.8²) ≈ 37.4 m/s², about 3.8 g, so below the threshold and
        // never counted.
        SensorEvent soft = SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 20f, 9.8f}).setTimestamp(1).build();
        // 40 m/s² on one axis is about 4.08 g, enough to count.
        SensorEvent hard = SensorEventBuilder.newBuilder(accelerometer, new float[]{40f, 0f, 0f}).setTimestamp(1).build();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        detector.onSensorChanged(soft);
        assertTrue(counts.isEmpty());
        detector.onSensorChanged(hard);
        // 300 ms after the first hard shake, so this one is ignored.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        detector.onSensorChanged(hard);
        // 600 ms after the last counted shake: counted as 2, so the ignored shake did not move the
        // 500 ms window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        detector.onSensorChanged(hard);
        // 2900 ms is under the 3 s calm limit, so the count goes on to 3.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2900));
        detector.onSensorChanged(hard);
        // 3100 ms passes the 3 s calm limit, so the count restarts at 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(3100));
        detector.onSensorChanged(hard);
        assertEquals(List.of(1, 2, 3, 1), counts);
    }
}
