/*
 * Robolectric tests that open the profile screen from MainPage's menu and check two things: what
 * the screen shows and what is stored under the signed-in user's profile node. setUp resets the
 * session, logs in as ME and opens a fresh page, so each test starts with no earlier data. The
 * edit helper answers the edit dialog, and the pick helper answers the gallery chooser.
 * TestSession.idle runs after each action so that queued database writes and listeners finish
 * before any assertion reads state.
 */
package com.ixvevia.locate.profile;

import static com.ixvevia.locate.TestSession.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.MyProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    static final String ME = "+919876543210";
    /**
     * Built from ME so it points at the same user setUp logs in. Tests read it back to see what
     * the screen saved.
     */
    DatabaseReference profile = FirebaseDatabase.getInstance().getReference("users/" + ME + "/profile");
    MyProfile page;

    @Before
    public void setUp() {
        // The reset comes before login so that sign-in state and stored values from an earlier
        // test cannot leak into this one.
        TestSession.reset();
        TestSession.login(ME);
        page = open();
    }

    /** MainPage's menu entry opens the profile. */
    static MyProfile open() {
        // The hub is set up and idled before its menu is clicked. The profile is then built from
        // the very intent the hub started, so it gets whatever extras the menu entry adds.
        MainPage hub = Robolectric.buildActivity(MainPage.class).setup().get();
        TestSession.idle();
        shadowOf(hub).clickMenuItem(R.id.menu_profile);
        MyProfile p = Robolectric.buildActivity(MyProfile.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        TestSession.idle();
        return p;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the Edit beside the name or status, types text and saves. */
    void edit(int editId, String text) {
        page.findViewById(editId).performClick();
        // The latest dialog is the one the click just opened. Its custom view is cast straight to
        // EditText, so a dialog built another way fails here.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
    }

    /** Taps the picture and picks picture in the gallery chooser. */
    void pick(Uri picture) {
        page.imageView.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // Before answering, the test checks that the chooser wraps an ACTION_GET_CONTENT request.
        // The result then comes back carrying the given Uri as its data, just as a gallery would
        // return it.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        TestSession.idle();
    }

    /** A 1x1 PNG in the gallery. */
    Uri png() throws Exception {
        // The file goes in the page's cache dir so that Uri.fromFile gives a readable file: Uri.
        // Each call rewrites the same file with the same bytes.
        File picture = new File(page.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        }
        return Uri.fromFile(picture);
    }

    @Test
    public void openingShowsStoredProfile() throws Exception {
        edit(R.id.edit_name, "Asha");
        edit(R.id.edit_status, "At work");
        pick(png());
        // A new activity is built here, so the name, status and picture can only come from
        // storage, not from the views edited above.
        page = open();
        assertEquals("Asha", text(page, R.id.profile_name));
        assertEquals("At work", text(page, R.id.profile_status));
        // The account placeholder shows until the stored picture has loaded.
        for (int i = 0; i < 100 && shadowOf(page.imageView.getDrawable()).getCreatedFromResId() == R.drawable.account; i++) {
            Thread.sleep(20);
            TestSession.idle();
        }
        assertTrue(page.imageView.getDrawable() instanceof BitmapDrawable);
        // The test expects -1 here, meaning no resource id was recorded, so the loaded bitmap
        // replaced the placeholder.
        assertEquals(-1, shadowOf(page.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editedNameIsSavedAndShown() {
        edit(R.id.edit_name, "Asha K");
        assertEquals("Asha K", read(profile.child("name")));
        assertEquals("Asha K", text(page, R.id.profile_name));
    }

    @Test
    public void emptyNameOrStatusIsRefused() {
        edit(R.id.edit_name, "Asha");
        edit(R.id.edit_status, "At work");
        // The empty edits come after valid ones. The stored values checked at the end show that
        // the refusal left them as they were.
        edit(R.id.edit_name, "");
        assertEquals("Empty field didn't save", ShadowToast.getTextOfLatestToast());
        // Without this reset, the next assertion could pass on the toast left over from the name
        // edit.
        ShadowToast.reset();
        edit(R.id.edit_status, "");
        assertEquals("Empty field didn't save", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha", read(profile.child("name")));
        assertEquals("At work", read(profile.child("status")));
    }

    @Test
    public void pickedPictureIsUploadedAndItsUrlSaved() throws Exception {
        pick(png());
        String url = (String) read(profile.child("image"));
        assertTrue(url, url.startsWith("file:"));
        // png() rewrites the same bytes, so its length is the source size. An equal length shows
        // that the stored URL points to a full copy of the picked file.
        assertEquals(new File(png().getPath()).length(), new File(Uri.parse(url).getPath()).length());
    }

    @Test
    public void failedUploadShowsFailure() {
        // No content provider is registered under this authority, so reading the picture fails.
        // The image field keeps its placeholder, the account drawable's resource id written as a
        // string.
        pick(Uri.parse("content://com.example.none/picture"));
        assertEquals("Uploading Failed , Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(R.drawable.account), read(profile.child("image")));
    }
}
