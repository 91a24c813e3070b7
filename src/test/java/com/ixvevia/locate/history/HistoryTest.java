/*
 * Exercises History_Page, the screen that lists a user's recorded days and draws one day's points
 * on a map. Each test either seeds day-keyed entries in the History tree with twoDays or leaves it
 * empty. It then opens the page through the hub's menu or from a given intent, lays out the date
 * list with dates, and checks the rows, the adapter's selected row and the map markers through
 * assertPoints. The last test reaches the page from a group's map instead and checks its chat
 * button.
 */
package com.ixvevia.locate.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.adpt.Dates_Adapter;
import com.ixvevia.locate.groups.GroupsTest;
import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.Grp_location;
import com.ixvevia.locate.ui.History_Page;
import com.ixvevia.locate.ui.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    static final String ME = "+919812345678";
    /**
     * T2 is one minute (60000 ms) after T1, so both go under the first day key; T3 is one day
     * (86400000 ms) later and goes under the second key.
     */
    static final long T1 = 1714540000000L, T2 = T1 + 60000, T3 = T1 + 86400000;
    /**
     * History is kept in its own database instance, separate from the default one that holds
     * users.
     */
    DatabaseReference history = FirebaseDatabase.getInstance("https://sample-history.example/").getReference().child("History");

    @Before
    public void setUp() {
        TestSession.reset();
    }

    /** Two earlier days, as Location_update wrote them: History/<phone>/<yyyy-MM-dd>/<epoch ms> = "lat/lng: (a,b)". */
    void twoDays() {
        // Child keys are the epoch times turned into strings, and the values are LatLng.toString()
        // text.
        history.child(ME).child("2024-05-01").child("" + T1).setValue(new LatLng(12.9, 77.6).toString());
        history.child(ME).child("2024-05-01").child("" + T2).setValue(new LatLng(12.91, 77.61).toString());
        history.child(ME).child("2024-05-02").child("" + T3).setValue(new LatLng(13.0, 77.7).toString());
    }

    /** The user's own history, from the hub's menu. */
    static History_Page open() {
        TestSession.login(ME);
        // The hub is started first so the history intent carries whatever extras the hub adds;
        // HubTest expects the phone number under "user".
        MainPage hub = Robolectric.buildActivity(MainPage.class).setup().get();
        TestSession.idle();
        shadowOf(hub).clickMenuItem(R.id.menu_history);
        return open(shadowOf(hub).getNextStartedActivity());
    }

    static History_Page open(Intent intent) {
        // Idling after setup lets the page's pending database reads finish before any assertion.
        History_Page page = Robolectric.buildActivity(History_Page.class, intent).setup().get();
        TestSession.idle();
        return page;
    }

    static RecyclerView dates(History_Page page) {
        RecyclerView list = page.findViewById(R.id.date_list);
        // A RecyclerView has no child rows until it is measured and laid out; the fixed 1080x200
        // box gives it room for both rows, so getChildCount and getChildAt see real views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list;
    }

    static GoogleMap map(History_Page page) {
        return ((SupportMapFragment) page.getSupportFragmentManager().findFragmentById(R.id.map)).map;
    }

    /** Dots at each point, then the red marker titled with the last point's time. */
    static void assertPoints(History_Page page, long lastTime, LatLng... points) {
        List<LatLng> dots = new ArrayList<>();
        Marker red = null;
        // Untitled markers are the dots and the titled one is taken as the red marker; if no
        // titled marker exists, red stays null and the position check below throws.
        for (Marker m : map(page).markers) {
            if (m.getTitle() == null) dots.add(m.getPosition());
            else red = m;
        }
        // Order matters: the dots must appear in the same order as the given points.
        assertEquals(Arrays.asList(points), dots);
        assertEquals(points[points.length - 1], red.getPosition());
        // The title is compared with the page's own calculatetime result for the last time, so the
        // test does not depend on the time format.
        assertEquals(page.calculatetime(lastTime), red.getTitle());
        assertTrue(red.infoWindowShown);
    }

    @Test
    public void listsDatesSelectsTheLastAndShowsItsPoints() {
        twoDays();
        History_Page page = open();
        RecyclerView list = dates(page);
        assertEquals(2, list.getChildCount());
        assertEquals("2024-05-01", ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
        assertEquals("2024-05-02", ((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString());
        // Index 1 is the second row, the later day, which is selected when the page opens.
        assertEquals(1, ((Dates_Adapter) list.getAdapter()).selectedPosition);
        // Only T3's point is drawn, as one dot with the red marker on it.
        assertPoints(page, T3, new LatLng(13.0, 77.7));
    }

    @Test
    public void choosingAnotherDateShowsItsPoints() {
        twoDays();
        History_Page page = open();
        // Clicking row 0 picks the first day; its two points give two dots, and the red marker
        // sits on the second point, titled from T2.
        dates(page).getChildAt(0).performClick();
        TestSession.idle();
        assertEquals(0, ((Dates_Adapter) dates(page).getAdapter()).selectedPosition);
        assertPoints(page, T2, new LatLng(12.9, 77.6), new LatLng(12.91, 77.61));
    }

    @Test
    public void noHistoryShowsAnEmptyList() {
        History_Page page = open();
        // With nothing seeded under History, the list has no rows and the map has no markers.
        assertEquals(0, dates(page).getChildCount());
        assertEquals(0, map(page).markers.size());
    }

    /** A group member's history opens from the group's map; its chat button opens, and then reopens, the chat with them. */
    @Test
    public void chatButtonOpensTheChatWithThatPerson() throws Exception {
        GroupsTest.people();
        GroupsTest.create("Trip", "Bala");
        GroupsTest.accept(GroupsTest.B);
        Grp_location group = GroupsTest.map(GroupsTest.A);
        String chatId = null;
        // The first pass records the chat's group_id and the second asserts the same id comes
        // back, so reopening the chat reuses it.
        for (int i = 0; i < 2; i++) {
            group.historyButton.performClick();
            // Each pass opens the history screen from the intent that the group map started.
            History_Page page = open(shadowOf(group).getNextStartedActivity());
            page.findViewById(R.id.fab).performClick();
            TestSession.idle();
            Intent chat = shadowOf(page).getNextStartedActivity();
            assertEquals(Chat_box.class.getName(), chat.getComponent().getClassName());
            assertEquals(GroupsTest.B, chat.getStringExtra("number"));
            if (chatId == null) chatId = chat.getStringExtra("group_id");
            assertEquals(chatId, chat.getStringExtra("group_id"));
        }
    }
}
