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
import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.History_Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    static final String ME = "+919812345678", P = "+919800000001";
    static final long T1 = 1714540000000L, T2 = T1 + 60000, T3 = T1 + 86400000;
    DatabaseReference history = FirebaseDatabase.getInstance("https://sample-history.example/").getReference().child("History");

    @Before
    public void setUp() {
        TestSession.reset();
        TestSession.signIn(ME);
        // As Location_update writes it: History/<phone>/<yyyy-MM-dd>/<epoch ms> = "lat/lng: (a,b)".
        history.child(P).child("2024-05-01").child("" + T1).setValue(new LatLng(12.9, 77.6).toString());
        history.child(P).child("2024-05-01").child("" + T2).setValue(new LatLng(12.91, 77.61).toString());
        history.child(P).child("2024-05-02").child("" + T3).setValue(new LatLng(13.0, 77.7).toString());
    }

    static History_Page open(String user) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), History_Page.class).putExtra("user", user);
        History_Page page = Robolectric.buildActivity(History_Page.class, i).setup().get();
        TestSession.idle();
        layout(page);
        return page;
    }

    static RecyclerView layout(History_Page page) {
        RecyclerView list = page.findViewById(R.id.date_list);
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
        for (Marker m : map(page).markers) {
            if (m.getTitle() == null) dots.add(m.getPosition());
            else red = m;
        }
        List<LatLng> expected = new ArrayList<>(java.util.Arrays.asList(points));
        assertEquals(expected, dots);
        assertEquals(points[points.length - 1], red.getPosition());
        assertEquals(page.calculatetime(lastTime), red.getTitle());
        assertTrue(red.infoWindowShown);
    }

    @Test
    public void listsDatesSelectsTheLastAndShowsItsPoints() {
        History_Page page = open(P);
        RecyclerView list = layout(page);
        assertEquals(2, list.getChildCount());
        assertEquals("2024-05-01", ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());
        assertEquals("2024-05-02", ((TextView) list.getChildAt(1).findViewById(R.id.date)).getText().toString());
        assertEquals(1, ((Dates_Adapter) list.getAdapter()).selectedPosition);
        assertPoints(page, T3, new LatLng(13.0, 77.7));
    }

    @Test
    public void choosingAnotherDateShowsItsPoints() {
        History_Page page = open(P);
        layout(page).getChildAt(0).performClick();
        TestSession.idle();
        assertEquals(0, ((Dates_Adapter) layout(page).getAdapter()).selectedPosition);
        assertEquals("2024-05-01", History_Page.getSelectedDate(page));
        assertPoints(page, T2, new LatLng(12.9, 77.6), new LatLng(12.91, 77.61));
    }

    @Test
    public void noHistoryShowsAnEmptyList() {
        History_Page page = open("+919800000009");
        assertEquals(0, layout(page).getChildCount());
        assertEquals(0, map(page).markers.size());
    }

    @Test
    public void chatButtonOpensTheChatWithThatPerson() {
        FirebaseDatabase.getInstance().getReference().child("users").child(ME).child("chats").child("chat-1").setValue(P);
        History_Page page = open(P);
        page.findViewById(R.id.fab).performClick();
        TestSession.idle();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(Chat_box.class.getName(), chat.getComponent().getClassName());
        assertEquals(P, chat.getStringExtra("number"));
        assertEquals("chat-1", chat.getStringExtra("group_id"));
    }
}
