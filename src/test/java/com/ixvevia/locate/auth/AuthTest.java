/*
 * Drives the location-sharing screens under Robolectric and checks both the database records and
 * what the two tabs list. Most tests call share(), which signs in as ME and grants FRIEND a
 * permission through the contact picker. They then use tab() to open Auth_page for whoever is
 * signed in at that moment. A share is stored twice, under the sharer's Authenticated_to and under
 * the viewer's Authenticated_By, and the asserts check both sides. The helpers row, text, choose
 * and done read rows or drive the latest dialog, so each must run after the action that shows that
 * list or dialog.
 */
package com.ixvevia.locate.auth;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.contacts.ContactsPageTest;
import com.ixvevia.locate.frgm.Allowed_By;
import com.ixvevia.locate.frgm.Allowed_to;
import com.ixvevia.locate.ui.Auth_page;
import com.ixvevia.locate.ui.Contact_Details;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.ShowLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * share() puts FRIEND in the address book without the leading country code, so the picker has
     * to match that local form to this database key.
     */
    static final String ME = "+919812345678", FRIEND = "+919800000001";
    /**
     * Permission values as stored, leading space included; the tabs show them trimmed, which is
     * why the list asserts compare with ONLY.trim().
     */
    static final String ONLY = " Live Location Only", PLACES = " Live Location With Places";
    DatabaseReference users = FirebaseDatabase.getInstance().getReference().child("users");
    Application app;

    @Before
    public void setUp() {
        TestSession.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** ME shares "live location only" with FRIEND (in the address book, an app user), picked from the With tab's picker. */
    void share() throws Exception {
        // Book.rows is static and shared with the other test classes, so it is emptied before the
        // single row this test needs is added.
        ContactsPageTest.Book.rows.clear();
        ContactsPageTest.Book.rows.add(new String[]{"Friend", "9800000001"});
        Robolectric.setupContentProvider(ContactsPageTest.Book.class, ContactsContract.AUTHORITY);
        // Written before the picker opens, so FRIEND's profile already exists when the picker
        // reads the address book.
        users.child(FRIEND).child("profile").child("status").setValue("Here");
        TestSession.signIn(ME);
        ContactsPage picker = ContactsPageTest.fromWithTab();
        ContactsPageTest.row(picker, "Friend").performClick();
        TestSession.idle();
        // ContactsPageTest.choose picks item 0 of the permission dialog and presses Done; the test
        // below expects that to store the live-location-only value.
        ContactsPageTest.choose(0);
        // Confirming a permission makes the picker start Auth_page, which proves the choice went
        // through.
        assertEquals(Auth_page.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }


    /** Opens the page as the signed-in user and gives the tab's fragment, its list laid out. */
    <T extends Fragment> T tab(Class<T> type) {
        // A new page is built on every call, so it reads the database as it is now and as the user
        // who is signed in now.
        Auth_page page = Robolectric.buildActivity(Auth_page.class).setup().get();
        TestSession.idle();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.authenticated_list);
                // Lays the list out at 480×800 so the RecyclerView attaches its visible rows;
                // before a layout pass it has no children for row() to return.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                return type.cast(f);
            }
        }
        // Reached only when no attached fragment is an instance of the requested tab class.
        throw new AssertionError("no tab " + type);
    }

    /**
     * Returns the i-th row view attached to the list, which after scrolling is not necessarily the
     * i-th item of the data.
     */
    static View row(Fragment tab, int i) {
        return ((RecyclerView) tab.getView().findViewById(R.id.authenticated_list)).getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Unlike ContactsPageTest.choose, this only clicks the item and leaves the dialog open, so
     * several items can be picked before done(). The item index also serves as the position and
     * the id.
     */
    static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        TestSession.idle();
    }

    static void done() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
    }

    @Test
    public void sharingWritesBothSidesAndBothTabsListIt() throws Exception {
        // ME is not in FRIEND's address book, so FRIEND's By tab shows ME's raw number, while ME's
        // With tab shows the book name.
        share();
        assertEquals(ONLY, read(users.child(ME).child("Authenticated_to").child(FRIEND)));
        assertEquals(ONLY, read(users.child(FRIEND).child("Authenticated_By").child(ME)));
        Allowed_to with = tab(Allowed_to.class);
        assertEquals("Friend", text(row(with, 0), R.id.name));
        assertEquals(ONLY.trim(), text(row(with, 0), R.id.permission));

        // After switching the signed-in user, tab() builds a new page for FRIEND.
        TestSession.signIn(FRIEND);
        Allowed_By by = tab(Allowed_By.class);
        assertEquals(ME, text(row(by, 0), R.id.name));
        assertEquals(ONLY.trim(), text(row(by, 0), R.id.permission));
    }

    @Test
    public void changingToWithPlacesWritesTheChosenPlaces() throws Exception {
        share();
        Allowed_to with = tab(Allowed_to.class);
        // Clicking a With row opens the permission dialog again for that person.
        row(with, 0).performClick();
        TestSession.idle();
        // Locality needs an area circle and places need places, as in the picker.
        choose(1);
        assertTrue(ShadowToast.showedToast("Define your locality first"));
        choose(2);
        assertTrue(ShadowToast.showedToast("Define your places first"));
        // Both refused choices left the stored permission unchanged.
        assertEquals(ONLY, read(users.child(FRIEND).child("Authenticated_By").child(ME)));
        // Gives ME one saved place in the places database, with its center and radius stored as
        // strings, so the with-places option can go ahead.
        FirebaseDatabase.getInstance("https://sample-places.example/").getReference("places/" + ME + "/Home")
                .setValue(Map.of("center", "lat/lng: (12.9,77.6)", "radius", "750.0"));
        row(with, 0).performClick();
        TestSession.idle();
        // Item 2 and Done choose with-places; a second dialog then lists places, and items 0 and 2
        // of it are picked and confirmed.
        choose(2);
        done();
        choose(0);
        choose(2);
        done();
        assertEquals(PLACES, read(users.child(ME).child("Authenticated_to").child(FRIEND)));
        assertEquals(PLACES, read(users.child(FRIEND).child("Authenticated_By").child(ME)));
        // Each chosen place name maps to an empty string, and the same map is written on both
        // sides under a Places child.
        Map<String, Object> places = Map.of("Home", "", "School", "");
        assertEquals(places, read(users.child(ME).child("Authenticated_to").child("Places").child(FRIEND)));
        assertEquals(places, read(users.child(FRIEND).child("Authenticated_By").child("Places").child(ME)));

        // The tab is rebuilt so its row binds the updated record; the place names appear joined by
        // a comma and a space.
        with = tab(Allowed_to.class);
        assertEquals("Home, School", text(row(with, 0), R.id.places));
    }

    @Test
    public void removingAPersonRemovesBothSides() throws Exception {
        share();
        Allowed_to with = tab(Allowed_to.class);
        // The row's remove button deletes both records and also empties the fragment's users list.
        row(with, 0).findViewById(R.id.remove).performClick();
        TestSession.idle();
        assertNull(read(users.child(ME).child("Authenticated_to").child(FRIEND)));
        assertNull(read(users.child(FRIEND).child("Authenticated_By").child(ME)));
        assertTrue(with.users.isEmpty());
    }

    @Test
    public void openingASharerShowsTheirLiveLocation() throws Exception {
        share();
        // Live positions are kept in a separate database instance, written in the same "lat/lng:
        // (lat,lng)" text form that LatLng.toString gives.
        DatabaseReference live = FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference()
                .child("LiveLocation").child(ME).child("location");
        live.setValue("lat/lng: (12.97,77.59)");
        TestSession.signIn(FRIEND);
        row(tab(Allowed_By.class), 0).performClick();
        TestSession.idle();
        // The row click starts ShowLocation through the application, so the intent is read from
        // the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowLocation.class.getName(), next.getComponent().getClassName());
        ShowLocation screen = Robolectric.buildActivity(ShowLocation.class, next).setup().get();
        TestSession.idle();
        Marker marker = screen.map.markers.get(0);
        assertEquals(12.97, marker.getPosition().latitude, 1e-9);

        // A new value must move the existing marker rather than add a second one, which the count
        // of 1 below checks.
        live.setValue("lat/lng: (13.0,77.6)");
        TestSession.idle();
        assertEquals(13.0, marker.getPosition().latitude, 1e-9);
        assertEquals(1, screen.map.markers.size());
    }

    @Test
    public void aBlockedViewerCannotOpenTheBlockersLocation() throws Exception {
        share();
        String other = "+919900000009";
        // A second sharer is written straight to both sides, so FRIEND's By tab has two rows.
        users.child(other).child("Authenticated_to").child(FRIEND).setValue(ONLY);
        users.child(FRIEND).child("Authenticated_By").child(other).setValue(ONLY);
        // Clears earlier starts so the next started activity read is the one the profile button
        // opens.
        shadowOf(app).clearNextStartedActivities();
        row(tab(Allowed_to.class), 0).findViewById(R.id.profile).performClick();
        Contact_Details details = Robolectric.buildActivity(Contact_Details.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestSession.idle();
        // ME blocks FRIEND from FRIEND's profile screen while ME is signed in.
        details.blockButton.performClick();
        TestSession.idle();

        TestSession.signIn(FRIEND);
        Allowed_By by = tab(Allowed_By.class);
        assertEquals(ME, text(row(by, 0), R.id.name));
        row(by, 0).performClick();
        TestSession.idle();
        assertEquals("You can't see this location", ShadowToast.getTextOfLatestToast());
        // A blocked viewer gets only the toast; no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
        row(by, 1).performClick();
        TestSession.idle();
        // The other sharer's row still opens, with that sharer's number passed as the "number"
        // extra.
        assertEquals(other, shadowOf(app).getNextStartedActivity().getStringExtra("number"));
    }

    @Test
    public void aByRowScrolledIntoAnotherRowsPlaceFollowsOnlyItsOwnSharer() {
        TestSession.signIn(ME);
        // Thirty sharers are written for ME, keys ending 10 through 39, which is enough for the
        // list to scroll.
        for (int i = 10; i < 40; i++) users.child(ME).child("Authenticated_By").child("+9198000000" + i).setValue(ONLY);
        Allowed_By by = tab(Allowed_By.class);
        String first = text(row(by, 0), R.id.name);
        RecyclerView list = by.getView().findViewById(R.id.authenticated_list);
        // Scrolling 2000 px moves the first row off screen, so its view is recycled for another
        // sharer.
        list.scrollBy(0, 2000);
        // Changes only the first sharer's mode. Every row on screen now belongs to someone else,
        // so none of them may show the mode indicator.
        users.child(first).child("Mode").child("Activity").setValue(0);
        TestSession.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.mode).getVisibility());
        }
    }

    @Test
    public void withNobodyEachTabShowsItsEmptyState() {
        TestSession.signIn(ME);
        Allowed_to with = tab(Allowed_to.class);
        assertEquals(View.VISIBLE, with.getView().findViewById(R.id.nodata).getVisibility());
        // Each tab has its own hint text for the empty state, with no rows attached.
        assertEquals(app.getString(R.string.no_data_auth_to), text(with.getView(), R.id.hinttext));
        Allowed_By by = tab(Allowed_By.class);
        assertEquals(View.VISIBLE, by.getView().findViewById(R.id.nodata).getVisibility());
        assertEquals(app.getString(R.string.no_sharing_contact), text(by.getView(), R.id.hinttext));
    }
}
