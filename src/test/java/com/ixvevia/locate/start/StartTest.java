/*
 * Tests the start-up and sign-in flow. The launcher Login_Page sends a first run to Tutorials
 * until the "tutorial_seen" preference is true, then shows sign-in itself, or goes to MainPage
 * once a user is signed in. Sign-in takes a number with India chosen in the picker and sends a
 * code. The tests read back that code with PhoneAuthProvider.getLastCode and type it in. A
 * successful sign-in stores the install id and a starting profile picture under the user's node.
 * setUp grants the location, contacts and phone-state permissions, and one test takes contacts
 * away to check that sending is refused.
 */
package com.ixvevia.locate.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.R;
import com.ixvevia.locate.TestSession;
import com.ixvevia.locate.ui.Login_Page;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.ui.Tutorials;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final String PHONE = "+919876543210";
    Application app;

    @Before
    public void setUp() {
        TestSession.reset();
        app = RuntimeEnvironment.getApplication();
        // All four permissions are granted because sign-in refuses to send a code while any is
        // missing, as signInRules checks at its end.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
    }

    /** Opens the launcher as Android does; returns the screen it leads to. */
    String launch() {
        // The package manager's launch intent is passed so the activity sees the same action and
        // categories as a real launch from the home screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Login_Page.class, intent).setup().get();
        TestSession.idle();
        return next(launcher);
    }

    /** The next screen started (permission requests skipped), or null. */
    static String next(Activity activity) {
        Intent intent;
        // Started intents with no component are permission requests. The loop drops them and
        // returns the first real screen, or null once none are left.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    void seen() {
        // Marks the tutorial as seen, so the launcher skips Tutorials.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tutorial_seen", true).apply();
    }

    Login_Page typeNumber(String digits) {
        Login_Page page = Robolectric.buildActivity(Login_Page.class).setup().get();
        // India plus ten digits makes the full number PHONE. Focus is put on the field being
        // filled before the button is pressed, as typing would leave it.
        page.countryCodePicker.setCountryForNameCode("IN");
        shadowOf(page).setCurrentFocus(page.phoneInput);
        page.phoneInput.setText(digits);
        page.actionButton.performClick();
        TestSession.idle();
        return page;
    }

    @Test
    public void firstRunShowsPagesAndDoneLeadsToSignIn() {
        // With no tutorial preference stored, the first launch goes to Tutorials.
        assertEquals(Tutorials.class.getName(), launch());
        Tutorials tutorials = Robolectric.buildActivity(Tutorials.class).setup().get();
        TextView text = tutorials.viewPager.getChildAt(0).findViewById(R.id.txt_view);
        assertEquals(app.getString(R.string.tute_1_text), text.getText().toString());
        // Done stays hidden until the last page. Moving to images.length - 1 and idling is what
        // shows it.
        assertEquals(View.GONE, tutorials.doneButton.getVisibility());
        tutorials.viewPager.setCurrentItem(tutorials.images.length - 1);
        TestSession.idle();
        tutorials.doneButton.performClick();
        assertEquals(Login_Page.class.getName(), next(tutorials));
        assertTrue(tutorials.isFinishing());
        // The record is kept: the launcher now shows sign-in itself.
        assertEquals(null, launch());
    }

    @Test
    public void signInWithTheIssuedCodeReachesMainPage() {
        seen();
        Login_Page page = typeNumber("9876543210");
        // After a code is sent, the same button switches from sending to logging in, and the code
        // field appears.
        assertEquals(app.getString(R.string.login), page.actionButton.getText().toString());
        assertEquals(View.VISIBLE, page.otpInput.getVisibility());
        shadowOf(page).setCurrentFocus(page.otpInput);
        page.otpInput.setText(PhoneAuthProvider.getLastCode(PHONE));
        page.actionButton.performClick();
        TestSession.idle();
        assertEquals(MainPage.class.getName(), next(page));
        assertEquals(PHONE, FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertEquals(Login_Page.getInstallId(app), read("users/" + PHONE + "/appId"));
        // A first sign-in starts the profile with the account picture.
        assertEquals(String.valueOf(R.drawable.account), read("users/" + PHONE + "/profile/image"));
        // Once signed in, the launcher goes straight to MainPage.
        assertEquals(MainPage.class.getName(), launch());
    }

    @Test
    public void wrongLengthCodeAndInvalidNumberAreRefused() {
        seen();
        // Five digits is not a valid number for India, so nothing is sent and the button keeps its
        // send label.
        Login_Page page = typeNumber("12345");
        assertEquals("Please enter a valid no", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.send_otp), page.actionButton.getText().toString());
        page = typeNumber("9876543210");
        shadowOf(page).setCurrentFocus(page.otpInput);
        // A five-digit code is refused before any sign-in is tried, so no user is signed in
        // afterwards.
        page.otpInput.setText("12345");
        page.actionButton.performClick();
        TestSession.idle();
        assertEquals("Please check the otp", ShadowToast.getTextOfLatestToast());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signInRules() {
        seen();
        // A code typed wrong is refused by the sign-in.
        Login_Page page = typeNumber("9876543210");
        String code = PhoneAuthProvider.getLastCode(PHONE);
        // Only the first digit changes, from 1 to 2 or otherwise to 1. The code keeps its length
        // and passes the length check, but it always differs from the one issued. For example,
        // 123456 becomes 223456.
        page.otpInput.setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        page.actionButton.performClick();
        TestSession.idle();
        assertEquals("Invalid otp", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(page));
        // Signed out because another phone took the number: signing in again asks first, and
        // keeps the picture the profile already has.
        FirebaseDatabase.getInstance().getReference("users/" + PHONE + "/profile/image").setValue("file:///pic.png");
        // The "user" extra set to "alreadyuser" opens sign-in in the mode that asks before
        // continuing. After the right code, nothing starts until the dialog's positive button is
        // pressed.
        page = Robolectric.buildActivity(Login_Page.class, new Intent(app, Login_Page.class).putExtra("user", "alreadyuser")).setup().get();
        page.countryCodePicker.setCountryForNameCode("IN");
        shadowOf(page).setCurrentFocus(page.phoneInput);
        page.phoneInput.setText("9876543210");
        page.actionButton.performClick();
        TestSession.idle();
        page.otpInput.setText(PhoneAuthProvider.getLastCode(PHONE));
        page.actionButton.performClick();
        TestSession.idle();
        assertEquals(null, next(page));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
        assertFalse(page.dialogFlag);
        assertEquals(MainPage.class.getName(), next(page));
        // The picture stored before the repeat sign-in survives it. Only a first sign-in writes
        // the account placeholder.
        assertEquals("file:///pic.png", read("users/" + PHONE + "/profile/image"));
        // Without the permissions nothing is sent.
        FirebaseAuth.getInstance().signOut();
        // Signing out first, then denying contacts, makes the next send attempt go through the
        // permission check again.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        typeNumber("9876543210");
        assertEquals("Provide all permissions", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads one value at a database path through TestSession, so tests can check what sign-in
     * wrote.
     */
    static Object read(String path) {
        return TestSession.read(FirebaseDatabase.getInstance().getReference(path));
    }
}
