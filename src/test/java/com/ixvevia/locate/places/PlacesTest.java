/*
 * Checks the area circle and the saved places (Home, Office, School) set through Define_locality
 * and the Maps screen. setUp gives the device a last known GPS fix at 12.9, 77.6 and signs in ME.
 * subscribed records a subscription; without one, each define entry only shows the unsubscribe
 * panel. save walks the full path from the hub to a stored circle, and the tests read the results
 * back from the Circle and places trees or from the map's markers and circles.
 */
package com.ixvevia.locate.places;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.ui.Define_locality;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.Maps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    static final String ME = "+919812345678";
    /**
     * The area and the places are stored in two separate database instances, each keyed by the
     * user's number.
     */
    DatabaseReference circles = FirebaseDatabase.getInstance("https://sample-circle.example/").getReference().child("Circle").child(ME);
    DatabaseReference places = FirebaseDatabase.getInstance("https://sample-places.example/").getReference().child("places").child(ME);

    @Before
    public void setUp() {
        TestSession.reset();
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9);
        here.setLongitude(77.6);
        here.setTime(System.currentTimeMillis());
        // The last known fix is set before login so the hub and the maps have a position; it is
        // the one the You marker shows.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        TestSession.login(ME);
    }

    static Map<String, Object> circle(double lat, double lng, String radius) {
        Map<String, Object> m = new HashMap<>();
        // Builds the stored shape of a circle: LatLng.toString() text for the centre and the
        // radius as a string.
        m.put("center", new LatLng(lat, lng).toString());
        m.put("radius", radius);
        return m;
    }

    /** The user owns a one-month subscription in the store, which the hub's flow records. */
    static void subscribed() throws Exception {
        // The subscription time is set one day (86400000 ms) before now.
        TestSession.subscribe(ME, System.currentTimeMillis() - 86400000L);
    }

    /** MainPage's locate button, as the user taps it: Define_locality opens. */
    static Define_locality locate() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        TestSession.idle();
        page.findViewById(R.id.locate).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Define_locality.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a new activity by hand, because Robolectric only
        // records started intents.
        Define_locality d = Robolectric.buildActivity(Define_locality.class, next).setup().get();
        TestSession.idle();
        return d;
    }

    /** Taps a define entry of Define_locality and opens the Maps screen it starts. */
    static Maps define(Define_locality d, int entry) {
        d.findViewById(entry).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        return open(next);
    }

    /** From the hub: a define entry's map, a tap at (lat, lng), the radius on the bar, save. */
    static Maps save(int entry, double lat, double lng, int radius) {
        Maps m = define(locate(), entry);
        // The steps follow the user's order: the define button, a tap for the centre, the radius
        // on the bar, then save. Idling lets the write land before the caller reads it.
        m.findViewById(R.id.define).performClick();
        map(m).click(new LatLng(lat, lng));
        ((SeekBar) m.findViewById(R.id.progress)).setProgress(radius);
        m.findViewById(R.id.save).performClick();
        TestSession.idle();
        return m;
    }

    static Maps open(Intent intent) {
        // Fails at once if the intent targets another screen.
        assertEquals(Maps.class.getName(), intent.getComponent().getClassName());
        Maps m = Robolectric.buildActivity(Maps.class, intent).setup().get();
        TestSession.idle();
        return m;
    }

    static GoogleMap map(Activity a) {
        // The map is the one held by the fragment with id map.
        return ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.map)).map;
    }

    @Test
    public void positionShowsWithCircleAndPlaces() throws Exception {
        subscribed();
        // Home and Office both fit inside the 10 km area under the rule that radiusRule checks, so
        // all three circles are saved.
        save(R.id.Define_Area, 12.9, 77.6, 10000);
        save(R.id.Define_Home, 12.91, 77.61, 750);
        save(R.id.Define_Office, 12.95, 77.65, 1000);
        Define_locality screen = locate();
        GoogleMap map = map(screen);
        Map<String, LatLng> markers = new HashMap<>();
        // Markers are keyed by title: You for the device, Home and Office for the places.
        for (Marker m : map.markers) markers.put(m.getTitle(), m.getPosition());
        assertEquals(new LatLng(12.9, 77.6), markers.get("You"));
        assertEquals(new LatLng(12.91, 77.61), markers.get("Home"));
        assertEquals(new LatLng(12.95, 77.65), markers.get("Office"));
        double sum = 0;
        for (Circle c : map.circles) sum += c.getRadius();
        assertEquals(3, map.circles.size());
        // The radii add up to 10000 + 750 + 1000 = 11750 m.
        assertEquals(11750, sum, 0.1);
        // The area is outlined in white, the places in gray.
        Set<Integer> strokes = new HashSet<>();
        for (Circle c : map.circles) strokes.add(c.getStrokeColor());
        assertEquals(Set.of(ContextCompat.getColor(screen, R.color.colorWhite), ContextCompat.getColor(screen, R.color.gray)), strokes);
    }

    @Test
    public void areaCircleIsSavedAndShownAgain() throws Exception {
        subscribed();
        save(R.id.Define_Area, 13.0, 77.7, 20000);
        // The stored radius is text with one decimal place, 20000.0.
        assertEquals(circle(13.0, 77.7, "20000.0"), read(circles));
        Maps again = define(locate(), R.id.Define_Area);
        assertEquals(20000, map(again).circles.get(0).getRadius(), 0.1);
        assertEquals(new LatLng(13.0, 77.7), map(again).circles.get(0).getCenter());
        // The label shows the radius in km: 20000 m / 1000 = 20.0.
        assertEquals("Circle Radius in Km: 20.0 Km", ((TextView) again.findViewById(R.id.radius)).getText().toString());
    }

    @Test
    public void homeOutsideTheAreaIsRefused() throws Exception {
        subscribed();
        save(R.id.Define_Area, 12.9, 77.6, 5000);
        Maps m = save(R.id.Define_Home, 12.94, 77.6, 750); // about 4.45 km from the centre, 750 m circle
        // By the rule in radiusRule, about 4450 m plus the 750 m place is more than the 5000 m
        // area, so the save is refused with this message.
        assertEquals(m.getString(R.string.circle_out_of_place), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Nothing is written under places.
        assertNull(read(places));
    }

    @Test
    public void removingAPlaceDeletesIt() throws Exception {
        subscribed();
        save(R.id.Define_Area, 12.9, 77.6, 10000);
        save(R.id.Define_Office, 12.95, 77.65, 1000);
        save(R.id.Define_Home, 12.91, 77.61, 750);
        Maps m = define(locate(), R.id.Define_Office);
        // The Office map shows only that place's circle.
        assertEquals(1, map(m).circles.size());
        m.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertNull(read(places.child("Office")));
        // Home is untouched, and its radius is still stored as 750.0.
        assertEquals(circle(12.91, 77.61, "750.0"), read(places.child("Home")));
        // The deleted circle is also removed from the map.
        assertEquals(0, map(m).circles.size());
    }

    @Test
    public void trialShowsTheUnsubscribePanelForEachDefine() {
        // There is no subscribed() call here, so the user is on trial.
        Define_locality d = locate();
        View panel = d.findViewById(R.id.unsubscribe);
        for (int entry : new int[]{R.id.Define_Area, R.id.Define_Home, R.id.Define_Office, R.id.Define_School}) {
            d.findViewById(entry).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            // No Maps screen is started while the panel shows.
            assertNull(shadowOf(d).getNextStartedActivity());
            d.onBackPressed(); // closes the panel only
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    /** calculate(): the area (userLatLng, circleRadius) must cover the place plus its tolerance. */
    @Test
    public void radiusRule() {
        Maps m = open(new Intent(RuntimeEnvironment.getApplication(), Maps.class).putExtra("from", "home"));
        // The fields are set directly, bypassing the map, so calculate works on known values.
        m.userLatLng = new LatLng(0, 0);
        m.homeLatLng = new LatLng(0, 0.01); // 1112 m
        m.homeTolerance = 500;
        // The area must be at least distance plus tolerance: 1112 + 500 = 1612, so 3000 and 1612
        // pass and 1611 fails.
        int[] radii = {3000, 1612, 1611};
        boolean[] saved = {true, true, false};
        for (int i = 0; i < radii.length; i++) {
            m.circleRadius = radii[i];
            m.calculate();
            assertEquals(saved[i], m.withinRadius);
        }
        // calculate leaves the measured distance in distanceMeters.
        assertEquals(1112, m.distanceMeters);
    }
}
