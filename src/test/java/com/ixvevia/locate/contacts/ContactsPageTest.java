/*
 * Tests ContactsPage, the address-book picker, in each mode its openers start it in: chat from
 * Chat_list, permission granting from Auth_page's With tab and group creation from Groups, plus
 * the profile screen it links to. Book is registered as the contacts content provider, so a test
 * controls the address book through the static rows list before any picker opens. The default
 * database decides which numbers belong to app users. Helpers build the picker from its opener's
 * next started intent, wait for its progress dialog to close, and find rows by the name they show.
 * AuthTest and ChatTest reuse Book, picker, fromWithTab, row and choose.
 */
package com.ixvevia.locate.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.frgm.Allowed_to;
import com.ixvevia.locate.frgm.Group_create;
import com.ixvevia.locate.ui.Auth_page;
import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.Chat_list;
import com.ixvevia.locate.ui.Contact_Details;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Groups;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactsPageTest {
    /**
     * setUp writes RAVI's number in the address book with a leading 0 and a space, and the tests
     * expect the picker to store it under this key.
     */
    static final String ME = "+919876543210", RAVI = "+919876543211";

    /** The device's address book: rows of {name, number as typed}. */
    public static class Book extends ContentProvider {
        /**
         * Static, so it is shared by every test class that registers Book; callers clear it before
         * adding rows.
         */
        public static final List<String[]> rows = new ArrayList<>();

        public boolean onCreate() { return true; }

        /**
         * One query serves every contacts URI by its path; when the projection is null, a default
         * column set is used.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            String path = uri.getPath();
            MatrixCursor c = new MatrixCursor(p != null ? p : new String[]{"_id", "has_phone_number", "data1"});
            for (int i = 0; i < rows.size(); i++) {
                String[] r = rows.get(i);
                // For a phone_lookup path, a row matches when the last segment ends with its
                // number after removing non-digits and one leading zero, e.g. "098765 43211"
                // becomes "9876543211". For a data/phones path, only the row whose index equals
                // the first selection argument matches. Any other path matches every row.
                boolean lookup = path.startsWith("/phone_lookup/"), phones = path.startsWith("/data/phones");
                if (lookup ? uri.getLastPathSegment().endsWith(r[1].replaceAll("\\D", "").replaceFirst("^0", ""))
                        : !phones || args[0].equals("" + i)) {
                    // _id is the row's index and data1 holds the number as typed; add by column
                    // name skips any column that is not in the projection.
                    c.newRow().add("_id", i).add("has_phone_number", 1).add("data1", r[1]).add("display_name", r[0]);
                }
            }
            return c;
        }

        /**
         * The provider is read-only: the write methods change nothing and return null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    ContactsPage page;

    @Before
    public void setUp() {
        TestSession.reset();
        TestSession.signIn(ME);
        Book.rows.clear();
        // Only the first row gets a profile below, so it is an app user and the second row is not.
        Book.rows.add(new String[]{"Ravi", "098765 43211"});
        Book.rows.add(new String[]{"Kiran", "9000000001"});
        Robolectric.setupContentProvider(Book.class, ContactsContract.AUTHORITY);
        Map<String, Object> profile = new HashMap<>();
        profile.put("status", "On the road");
        db("users/" + RAVI + "/profile").setValue(profile);
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    static Object read(String path) {
        return TestSession.read(db(path));
    }

    /** The picker that the opener's button started (its intent carries the mode), once the address book is read. */
    public static ContactsPage picker(Activity opener) throws InterruptedException {
        ContactsPage page = Robolectric.buildActivity(ContactsPage.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        // Polls at most 500 times, 10 ms apart (about five seconds), idling each time until the
        // progress dialog closes.
        for (int i = 0; i < 500 && page.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            TestSession.idle();
        }
        // One more idle after the dialog closes or the wait runs out, so the rows are bound.
        TestSession.idle();
        return page;
    }

    /** Chat_list's add button: the picker in "chat" mode. */
    void fromChats() throws InterruptedException {
        Chat_list chats = Robolectric.buildActivity(Chat_list.class).setup().get();
        chats.findViewById(R.id.fab).performClick();
        page = picker(chats);
    }

    /** The With tab's add button: the picker in "Authenticated_to" mode. */
    public static ContactsPage fromWithTab() throws InterruptedException {
        Auth_page auth = Robolectric.buildActivity(Auth_page.class).setup().get();
        TestSession.idle();
        for (androidx.fragment.app.Fragment f : auth.getSupportFragmentManager().getFragments()) {
            // The add button is clicked on every attached Allowed_to fragment; the picker comes
            // from the page's next started intent.
            if (f instanceof Allowed_to) f.getView().findViewById(R.id.add_contact).performClick();
        }
        return picker(auth);
    }

    /** The row showing this name, laid out as the screen shows it. */
    public static View row(ContactsPage page, String name) {
        RecyclerView list = page.findViewById(R.id.usersView);
        // Only rows attached after this layout are searched, so a name scrolled off screen is not
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.name)).getText().toString().equals(name)) return v;
        }
        throw new AssertionError("no row " + name);
    }

    View row(String name) {
        return row(page, name);
    }

    String status(String name) {
        return ((TextView) row(name).findViewById(R.id.number)).getText().toString();
    }

    void tap(String name) {
        row(name).performClick();
        TestSession.idle();
    }

    Intent next(Class<?> screen) {
        Intent i = shadowOf(page).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** In the latest dialog: picks item (if any), then presses Done. */
    public static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A negative item skips picking, so Done is pressed with nothing chosen; a null view is
        // passed with the position.
        if (item >= 0) dialog.getListView().performItemClick(null, item, item);
        TestSession.idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
    }

    @Test
    public void chatModeOpensChatWithAppUser() throws Exception {
        // A number written with the country code but without "+" is the same app user's.
        Book.rows.add(new String[]{"Meena", "91 98765 43212"});
        db("users/+919876543212/profile/status").setValue("Hi");
        fromChats();
        // App users are kept as the user's contacts; others are not.
        assertEquals("", read("users/" + ME + "/Contact/saved/" + RAVI));
        assertEquals("", read("users/" + ME + "/Contact/" + RAVI));
        assertEquals("", read("users/" + ME + "/Contact/+919876543212"));
        assertEquals(null, read("users/" + ME + "/Contact/+919000000001"));
        tap("Ravi");
        Intent chat = next(Chat_box.class);
        assertEquals(RAVI, chat.getStringExtra("number"));
        // The chat summary stored for ME names the chosen contact as user2.
        assertEquals(RAVI, read("users/" + ME + "/chats/" + chat.getStringExtra("group_id") + "/user2"));
        // A second time the same chat opens again.
        fromChats();
        tap("Ravi");
        assertEquals(chat.getStringExtra("group_id"), next(Chat_box.class).getStringExtra("group_id"));
    }

    @Test
    public void permissionChoiceRules() throws Exception {
        page = fromWithTab();
        // Done with no permission chosen asks for one.
        tap("Ravi");
        choose(-1);
        // The refusal text appears in the page's own toast view rather than a system toast.
        assertEquals("Please Select any Option", page.toastMessageView.getText().toString());
        // "With places" needs places defined first; then the chosen places are shared too.
        tap("Ravi");
        choose(2);
        assertTrue(ShadowToast.showedToast("Define your places first"));
        FirebaseDatabase.getInstance("https://sample-places.example/").getReference("places/" + ME + "/Home")
                .setValue(Map.of("center", "lat/lng: (12.9,77.6)", "radius", "750.0"));
        tap("Ravi");
        // Item 2 of the permission dialog asks for places, and the next dialog's item 0, the saved
        // place, is chosen and confirmed.
        choose(2);
        choose(0);
        assertEquals(" Live Location With Places", read("users/" + ME + "/Authenticated_to/" + RAVI));
        // The chosen place is written under the viewer's Authenticated_By/Places as an empty
        // string.
        assertEquals("", read("users/" + RAVI + "/Authenticated_By/Places/" + ME + "/Home"));
    }

    @Test
    public void contactNotOnAppGetsInvite() throws Exception {
        fromChats();
        assertEquals(page.getString(R.string.invite_contact), status("Kiran"));
        tap("Kiran");
        // Tapping a non-user starts a chooser that wraps a SEND intent, with an invitation text
        // naming the app's package id.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ixvevia.locate"));
    }

    @Test
    public void pickedUsersGoToGroupCreate() throws Exception {
        Groups groups = Robolectric.buildActivity(Groups.class).setup().get();
        groups.createFab.performClick();
        page = picker(groups);
        // In group mode a tap selects the row, and the create button opens Group_create in the
        // container with the selected numbers.
        tap("Ravi");
        page.findViewById(R.id.create).performClick();
        TestSession.idle();
        Group_create create = (Group_create) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(Arrays.asList(RAVI), create.getArguments().getStringArrayList("selected_users"));
    }

    /**
     * Each call builds a new profile screen from the same intent, so it rereads the current block
     * state.
     */
    Contact_Details details(Intent intent) {
        Contact_Details d = Robolectric.buildActivity(Contact_Details.class, intent).setup().get();
        TestSession.idle();
        return d;
    }

    @Test
    public void detailsBlockAndUnblockUser() throws Exception {
        fromChats();
        row("Ravi").findViewById(R.id.profile).performClick();
        Intent intent = next(Contact_Details.class);
        Contact_Details d = details(intent);
        assertEquals("On the road", d.statusView.getText().toString());
        assertEquals(View.VISIBLE, d.blockButton.getVisibility());
        d.blockButton.performClick();
        TestSession.idle();
        assertEquals("Contact Blocked", ShadowToast.getTextOfLatestToast());
        assertFalse(Contact_Details.getProgressDialog(d).isShowing());
        // Marked as the chat and the With tab read it.
        assertEquals("Blocked", read("users/" + ME + "/Contact/" + RAVI));
        d = details(intent);
        assertEquals(View.GONE, d.blockButton.getVisibility());
        // The picker marks the blocked user; a tap leads to the profile to unblock.
        fromChats();
        assertEquals(page.getString(R.string.tap_unblock), status("Ravi"));
        tap("Ravi");
        next(Contact_Details.class);
        // Unblocks through the earlier screen instance d, which restores the empty contact value.
        d.unblockButton.performClick();
        TestSession.idle();
        assertEquals("Contact Unblocked", ShadowToast.getTextOfLatestToast());
        assertEquals("", read("users/" + ME + "/Contact/" + RAVI));
        assertEquals(View.VISIBLE, details(intent).blockButton.getVisibility());
    }

    @Test
    public void aRowScrolledIntoABlockedRowsPlaceLooksUnblocked() throws Exception {
        // The first contact is blocked before the picker opens, and thirty more rows make the list
        // long enough to scroll.
        db("users/" + ME + "/Contact/" + RAVI).setValue("Blocked");
        for (int i = 10; i < 40; i++) Book.rows.add(new String[]{"P" + i, "90000000" + i});
        fromChats();
        assertEquals(page.getString(R.string.tap_unblock), status("Ravi"));
        // The typeface of an unblocked row serves as the plain style for comparison.
        Typeface plain = ((TextView) row("Kiran").findViewById(R.id.number)).getTypeface();
        RecyclerView list = page.findViewById(R.id.usersView);
        // After scrolling 1200 px the blocked row's view is reused, and every attached row must
        // show the plain typeface.
        list.scrollBy(0, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(plain, ((TextView) list.getChildAt(i).findViewById(R.id.number)).getTypeface());
        }
    }

    @Test
    public void emptyAddressBookShowsEmptyState() throws Exception {
        Book.rows.clear();
        fromChats();
        // With no contacts, the no-data layout replaces the main layout.
        assertEquals(View.VISIBLE, page.noDataLayout.getVisibility());
        assertEquals(View.GONE, page.mainLayout.getVisibility());
    }
}
