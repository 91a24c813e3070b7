/*
 * Tests for number search. MainPage's menu opens the search screen, and a search starts the result
 * screen with the typed text as the "number" extra. The result screen shows operator and circle
 * from a prefix table, and shows a profile when the number's owner uses the app. Searches also
 * feed a history list that is kept on the device and can be cleared. usesTheApp signs in as
 * another phone and saves a profile there before a test logs back in as ME. Contact names for the
 * history come from the Book provider, registered under the contacts authority.
 */
package com.ixvevia.locate.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.contacts.ContactsPageTest.Book;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.MyProfile;
import com.ixvevia.locate.ui.Search_number;
import com.ixvevia.locate.ui.Search_result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static final String ME = "+919876543210";

    @Before
    public void setUp() {
        TestSession.reset();
        TestSession.login(ME);
    }

    /** The number's owner uses the app: on his phone he saved his name, status and picture in MyProfile. */
    static void usesTheApp(String phone) throws Exception {
        // Signing in as the searched phone makes the profile writes below land under that number,
        // not under ME.
        TestSession.signIn(phone);
        MyProfile p = Robolectric.buildActivity(MyProfile.class).setup().get();
        TestSession.idle();
        // The same dialog steps run for both edit buttons. The button id picks which text is
        // typed.
        for (int id : new int[]{R.id.edit_name, R.id.edit_status}) {
            p.findViewById(id).performClick();
            android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(d).getView()).setText(id == R.id.edit_name ? "Ravi" : "Driving");
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        File picture = new File(p.getCacheDir(), "ravi.png");
        // Opening and closing the stream creates an empty file, which is enough to give the
        // picture tap a file to upload.
        new FileOutputStream(picture).close();
        p.imageView.performClick();
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestSession.idle();
    }

    /** MainPage's menu entry opens the search screen. */
    static Search_number openSearch() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        TestSession.idle();
        shadowOf(page).clickMenuItem(R.id.menu_search);
        Intent next = shadowOf(page).getNextStartedActivity();
        // This checks that the menu entry leads to Search_number before building that screen from
        // the same intent.
        assertEquals(Search_number.class.getName(), next.getComponent().getClassName());
        Search_number s = Robolectric.buildActivity(Search_number.class, next).setup().get();
        TestSession.idle();
        return s;
    }

    /** Types the number, taps Search and opens the result screen it starts. */
    static Search_result search(Search_number s, String number) {
        ((EditText) s.findViewById(R.id.search_input)).setText(number);
        s.findViewById(R.id.search_button).performClick();
        TestSession.idle();
        // The result screen is built from whatever intent the Search button started, so a search
        // that starts nothing fails inside open.
        return open(shadowOf(s).getNextStartedActivity(), number);
    }

    static Search_result open(Intent next, String number) {
        assertEquals(Search_result.class.getName(), next.getComponent().getClassName());
        // The extra carries the typed text unchanged, spaces and "+91" included, so parsing it is
        // left to the result screen.
        assertEquals(number, next.getStringExtra("number"));
        Search_result r = Robolectric.buildActivity(Search_result.class, next).setup().get();
        TestSession.idle();
        return r;
    }

    static String text(android.app.Activity a, int id) {
        // Going through the decor view lets one helper read text from both whole activities and
        // single list rows.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Search_number s) {
        RecyclerView list = s.findViewById(R.id.search_list);
        // Measuring and laying out at 480x800 gives the list a size, so it creates its rows as
        // child views for getChildAt to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void knownPrefixShowsOperatorCircleAndAppUsersProfile() throws Exception {
        usesTheApp("+919900012345");
        TestSession.login(ME);
        // Logging back in as ME before searching shows that the profile is read from the searched
        // number's node. Its status appears in the view with id result_email.
        Search_result r = search(openSearch(), "9900012345");
        assertEquals("Operator: AIRTEL", text(r, R.id.result_operator));
        assertEquals("Circle: KARNATAKA", text(r, R.id.result_circle));
        assertEquals(View.VISIBLE, r.findViewById(R.id.result_profile).getVisibility());
        assertEquals("Ravi", text(r, R.id.result_name));
        assertEquals("Driving", text(r, R.id.result_email));
    }

    @Test
    public void searchedNumberJoinsHistoryAndTappingItSearchesAgain() {
        // Book.rows is static and shared with other tests, so it is cleared first. Only the single
        // contact below names a number.
        Book.rows.clear();
        Book.rows.add(new String[]{"Ravi", "9900012345"});
        Robolectric.setupContentProvider(Book.class, ContactsContract.AUTHORITY);
        Search_number s = openSearch();
        search(s, "9900012345");
        search(s, "7842012345");
        // Newest first, named as in the contacts, and kept on the device: a new visit lists both.
        RecyclerView rows = list(openSearch());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("7842012345", text(rows.getChildAt(0), R.id.number));
        assertEquals("7842012345", text(rows.getChildAt(0), R.id.name));
        assertEquals("Ravi", text(rows.getChildAt(1), R.id.name));
        rows.getChildAt(1).performClick();
        // The row's context is the search activity that owns the list, so the result screen it
        // starts is taken from that activity.
        Search_result r = open(shadowOf((Search_number) rows.getContext()).getNextStartedActivity(), "9900012345");
        assertEquals("Operator: AIRTEL", text(r, R.id.result_operator));
    }

    @Test
    public void clearingHistoryAfterYesEmptiesTheList() {
        Search_number s = openSearch();
        search(s, "9900012345");
        s.findViewById(R.id.clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSession.idle();
        assertEquals(1, list(s).getAdapter().getItemCount());
        s.findViewById(R.id.clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertEquals(0, list(s).getChildCount());
        assertEquals(0, list(openSearch()).getAdapter().getItemCount());
    }

    @Test
    public void numberWithNoKnownPrefixShowsNothingKnown() {
        // When no prefix matches, the operator view carries the message and the circle and profile
        // views are hidden entirely.
        Search_result r = search(openSearch(), "5551234567");
        assertEquals("Nothing is known of this number", text(r, R.id.result_operator));
        assertEquals(View.GONE, r.findViewById(R.id.result_circle).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.result_profile).getVisibility());
    }

    /** The table is read in its own order: the first key (four or five digits) that starts the number wins. */
    @Test
    public void firstMatchingEntryInListOrderWins() {
        // One search screen serves every search, because each search call takes the next intent
        // that screen started.
        Search_number s = openSearch();
        // 83920 (RELIANCE) comes before 8392 (VODAFONE); 7842 is listed twice, TATA DOCOMO first.
        assertEquals("Operator: RELIANCE", text(search(s, "+91 83920 12345"), R.id.result_operator));
        // With the leading 0 dropped, this number starts "83921". That does not match "83920", so
        // the table moves on to the four-digit key "8392". The spaced "+91" number above reduces
        // to "8392012345" and matches "83920" first.
        assertEquals("Operator: VODAFONE", text(search(s, "08392112345"), R.id.result_operator));
        assertEquals("Circle: ANDHRA PRADESH", text(search(s, "7842012345"), R.id.result_circle));
        // Leading spaces in the table's entries are not shown.
        assertEquals("Circle: Assam", text(search(s, "6000012345"), R.id.result_circle));
        // A number of another country is not in the table.
        assertEquals("Nothing is known of this number", text(search(s, "+14155550100"), R.id.result_operator));
    }
}
