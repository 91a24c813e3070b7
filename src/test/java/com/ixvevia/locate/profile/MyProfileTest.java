package com.ixvevia.locate.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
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
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    static final String ME = "+919876543210";
    MyProfile page;

    @Before
    public void setUp() {
        TestSession.reset();
        TestSession.signIn(ME);
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Asha");
        profile.put("status", "At work");
        profile.put("image", String.valueOf(R.drawable.account));
        FirebaseDatabase.getInstance().getReference("users/" + ME + "/profile").setValue(profile);
        page = Robolectric.buildActivity(MyProfile.class).setup().get();
        TestSession.idle();
    }

    private Object stored(String key) {
        final Object[] v = new Object[1];
        FirebaseDatabase.getInstance().getReference("users/" + ME + "/profile/" + key).addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    public void onDataChange(com.google.firebase.database.DataSnapshot s) { v[0] = s.getValue(); }
                    public void onCancelled(com.google.firebase.database.DatabaseError e) { }
                });
        TestSession.idle();
        return v[0];
    }

    /** Taps the Edit beside the name or status, types text and saves. */
    private void edit(int editId, String text) {
        page.findViewById(editId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
    }

    @Test
    public void openingShowsStoredProfile() {
        assertEquals("Asha", MyProfile.getNameView(page).getText().toString());
        assertEquals("At work", MyProfile.getStatusView(page).getText().toString());
        assertEquals(R.drawable.account, shadowOf(page.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editedNameIsSavedAndShown() {
        edit(R.id.edit_name, "Asha K");
        assertEquals("Asha K", stored("name"));
        assertEquals("Asha K", MyProfile.getNameView(page).getText().toString());
    }

    @Test
    public void emptyNameOrStatusIsRefused() {
        edit(R.id.edit_name, "");
        assertEquals("Empty field didn't save", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha", stored("name"));
        ShadowToast.reset();
        edit(R.id.edit_status, "");
        assertEquals("Empty field didn't save", ShadowToast.getTextOfLatestToast());
        assertEquals("At work", stored("status"));
    }

    private void pick(Uri picture) {
        page.imageView.performClick();
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        TestSession.idle();
    }

    @Test
    public void pickedPictureIsUploadedAndItsUrlSaved() throws Exception {
        File picture = new File(page.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        pick(Uri.fromFile(picture));
        String url = (String) stored("image");
        assertTrue(url, url.startsWith("file:"));
        assertEquals(3, new File(Uri.parse(url).getPath()).length());
    }

    @Test
    public void failedUploadShowsFailure() {
        pick(Uri.parse("content://com.example.none/picture"));
        assertEquals("Uploading Failed , Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(R.drawable.account), stored("image"));
    }
}
