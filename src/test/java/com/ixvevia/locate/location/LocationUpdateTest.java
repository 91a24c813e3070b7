/*
 * Drives the Location_update service and its neighbours through simulated GPS fixes and database
 * contents. startAt signs in, grants fine location, places the device with moveTo and starts the
 * service as the hub does. It keeps each controller in started so tearDown destroys it, and later
 * moveTo calls feed new fixes to the running service. The tests read back the live location, the
 * day-keyed history and its seven-day limit, and the notices sent on leaving the area circle or a
 * saved place. Others cover the activity mode written by DetectActivity, the GPS-off notice, the
 * boot receiver and the distance calculation.
 */
package com.ixvevia.locate.location;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.recvr.Directboot;
import com.ixvevia.locate.srvc.DetectActivity;
import com.ixvevia.locate.srvc.Location_update;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdateTest {
    static final String ME = "+919812345678", A = "+919800000001", B = "+919800000002";
    Application app;
    /**
     * users is in the default database; history points at this user's node in the separate history
     * instance.
     */
    DatabaseReference users = FirebaseDatabase.getInstance().getReference().child("users");
    DatabaseReference history = FirebaseDatabase.getInstance("https://sample-history.example/").getReference().child("History").child(ME);

    /**
     * Every service started by startAt is kept here so tearDown can destroy it after the test.
     */
    List<ServiceController<Location_update>> started = new ArrayList<>();

    @Before
    public void setUp() {
        TestSession.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        for (ServiceController<Location_update> s : started) s.destroy();
    }

    void moveTo(double lat, double lng) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        // The fix gets a 5 m accuracy and is stamped with the current wall and elapsed clocks, so
        // it carries a present time and a small error.
        loc.setAccuracy(5);
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
        // Advancing the main looper by 12 simulated seconds delivers the fix and runs any timed
        // work the service has queued in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
    }

    /** Signed in at (lat, lng) with location permission, then the service is started as MainPage starts it. */
    void startAt(double lat, double lng) {
        TestSession.signIn(ME);
        // Permission is granted before the fix and the start, so the service can ask for location
        // updates when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        moveTo(lat, lng);
        started.add(Robolectric.buildService(Location_update.class, new Intent(app, Location_update.class).putExtra("userid", ME))
                .create().startCommand(0, 1));
        // Idling lets the first position's database writes land before the test reads them.
        TestSession.idle();
    }


    @Test
    public void startingWritesLiveLocationAndHistory() {
        startAt(12.9716, 77.5946);
        assertEquals("lat/lng: (12.9716,77.5946)", read(FirebaseDatabase.getInstance("https://sample-livelocation.example/")
                .getReference().child("LiveLocation").child(ME).child("location")));
        // The history day key is today's date in yyyy-MM-dd form, using the default locale.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Map<?, ?> day = (Map<?, ?>) read(history.child(today));
        // Exactly one point, the starting position, is recorded for today.
        assertEquals(Collections.singletonList("lat/lng: (12.9716,77.5946)"), List.copyOf(day.values()));
    }

    @Test
    public void historyKeepsSevenDaysAndSkipsAnUnchangedPosition() {
        // Eight old days with keys ending 01 to 08, each holding one point; the service then adds
        // today, which sorts after all of them as a string.
        for (int d = 1; d <= 8; d++) history.child("2020-01-0" + d).child("1").setValue("lat/lng: (1.0,1.0)");
        startAt(12.9716, 77.5946);
        moveTo(12.9716, 77.5946);
        Map<?, ?> days = (Map<?, ?>) read(history);
        // Of nine day keys, seven remain: the two oldest, 01 and 02, are dropped and 03 is kept.
        assertEquals(7, days.size());
        assertTrue(!days.containsKey("2020-01-02") && days.containsKey("2020-01-03"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Moving to the same position added nothing to today's entries.
        assertEquals(1, ((Map<?, ?>) days.get(today)).size());
        moveTo(12.98, 77.5946);
        // A move of 0.0084 degrees of latitude, about 930 m, is recorded as a second point.
        assertEquals(2, ((Map<?, ?>) read(history.child(today))).size());
    }

    @Test
    public void leavingTheCircleTellsEachAuthenticatedPersonOncePerExit() {
        // The area circle has its centre and radius stored as strings, with a radius of 1000 m.
        FirebaseDatabase.getInstance("https://sample-circle.example/").getReference().child("Circle").child(ME)
                .setValue(Map.of("center", "lat/lng: (12.97,77.59)", "radius", "1000"));
        // Authenticated_to lists A and B as Live, plus a Places child that gives A the place Home.
        users.child(ME).child("Authenticated_to").setValue(Map.of(A, "Live", B, "Live", "Places", Map.of(A, Map.of("Home", ""))));
        startAt(12.97, 77.59);
        assertNull(read(users.child(A).child("notification")));
        // 0.02 degrees of latitude north is about 2.2 km from the centre, outside the 1000 m
        // radius, so both A and B are notified.
        moveTo(12.99, 77.59);
        for (String p : new String[]{A, B}) {
            assertTrue(((String) read(users.child(p).child("notification").child(ME).child("msg"))).contains("moving out of the Area"));
            // Each notice is cleared so later checks see only new ones.
            users.child(p).child("notification").removeValue();
        }
        // The Places key is not treated as a person, so no notification tree appears under
        // users/Places.
        assertNull(read(users.child("Places")));
        // Adding a third contact changes Authenticated_to, and A must not be notified again just
        // because that node changed.
        users.child(ME).child("Authenticated_to").child("+919800000003").setValue("Live");
        TestSession.idle();
        assertNull(read(users.child(A).child("notification")));
        // Moving further out while still outside sends no second notice for the same exit.
        moveTo(13.0, 77.59);
        assertNull(read(users.child(A).child("notification")));
        // Going back inside and leaving again counts as a new exit, so A and B are notified once
        // more.
        moveTo(12.97, 77.59);
        moveTo(12.99, 77.59);
        assertEquals(ME, read(users.child(A).child("notification").child(ME).child("from")));
        assertEquals(ME, read(users.child(B).child("notification").child(ME).child("from")));
    }

    @Test
    public void leavingASavedPlaceTellsOnlyThePersonsGivenThatPlace() {
        // The area radius is 5000 m, and the saved place Home shares its centre with a 500 m
        // radius.
        FirebaseDatabase.getInstance("https://sample-circle.example/").getReference().child("Circle").child(ME)
                .setValue(Map.of("center", "lat/lng: (12.97,77.59)", "radius", "5000"));
        FirebaseDatabase.getInstance("https://sample-places.example/").getReference().child("places").child(ME).child("Home")
                .setValue(Map.of("center", "lat/lng: (12.97,77.59)", "radius", "500"));
        users.child(ME).child("Authenticated_to").setValue(Map.of(A, "Live", B, "Live", "Places", Map.of(A, Map.of("Home", ""))));
        startAt(12.97, 77.59);
        // 12.98 is about 1.1 km north, still inside the 5 km area but outside Home's 500 m. Only
        // A, the one person given Home under Places, gets the Home notice, and B gets nothing.
        moveTo(12.98, 77.59);
        assertTrue(((String) read(users.child(A).child("notification").child(ME).child("msg"))).contains("moving out of the Home"));
        assertNull(read(users.child(B).child("notification")));
    }

    void detect(int type, int confidence) {
        // Builds a detection result holding a single activity at the given confidence and delivers
        // it to DetectActivity through the recognition extra.
        Intent intent = new Intent(app, DetectActivity.class).putExtra(ActivityRecognitionResult.EXTRA,
                new ActivityRecognitionResult(Collections.singletonList(new DetectedActivity(type, confidence)), 0, 0));
        Robolectric.buildService(DetectActivity.class, intent).create().startCommand(0, 1);
        TestSession.idle();
    }

    @Test
    public void detectedActivityOverSeventyRecordsItsMode() {
        startAt(12.97, 77.59);
        detect(DetectedActivity.RUNNING, 71);
        // The database returns whole numbers as Long, hence 8L.
        assertEquals(8L, read(users.child(ME).child("Mode").child("Activity")));
        // A confidence of 70 is not above the threshold, so the running mode stays in place.
        detect(DetectedActivity.IN_VEHICLE, 70);
        assertEquals(8L, read(users.child(ME).child("Mode").child("Activity")));
    }

    @Test
    public void theGpsNoticeShowsWhileGpsIsOffAndEndsWithTheService() throws Exception {
        TestSession.signIn(ME);
        // GPS is off, and the service is only created, with no start command.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        ServiceController<Location_update> service = Robolectric.buildService(Location_update.class).create();
        // A real 600 ms wait before draining the looper lets the service's start-up work post its
        // notice before the check.
        Thread.sleep(600);
        TestSession.idle();
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(notices).getAllNotifications()) shown.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(shown.contains(app.getString(R.string.gps_notify)));
        service.destroy();
        TestSession.idle();
        // The notices are cleared after destroy; the second wait shows that none is posted again
        // once the service has ended.
        notices.cancelAll();
        Thread.sleep(600);
        TestSession.idle();
        assertTrue(shadowOf(notices).getAllNotifications().isEmpty());
    }

    @Test
    public void bootStartsSharingOnlyWhenSignedIn() {
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, Directboot.class);
        // Before sign-in, the boot broadcast starts nothing and schedules no job.
        app.sendBroadcast(boot);
        TestSession.idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        TestSession.signIn(ME);
        app.sendBroadcast(boot);
        TestSession.idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Location_update.class.getName(), started.getComponent().getClassName());
        assertEquals(ME, started.getStringExtra("userid"));
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(Location_update.class.getName(), job.getService().getClassName());
        // The job targets Location_update with a minimum latency of 3600000 ms, which is one hour.
        assertEquals(3600000, job.getMinLatencyMillis());
    }

    @Test
    public void distanceIsWholeHaversineMetres() {
        // get() without create() is enough, because the distance method is called directly and its
        // result is read from distanceMeters.
        Location_update service = Robolectric.buildService(Location_update.class).get();
        service.CalculationByDistance(new LatLng(0, 0), new LatLng(0.001, 0));
        // 0.001 degrees of latitude is about 111.2 m on the Earth's surface, stored as the whole
        // number 111.
        assertEquals(111, service.distanceMeters);
    }
}
