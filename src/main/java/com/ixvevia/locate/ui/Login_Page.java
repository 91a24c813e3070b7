/*
 * Decides at launch where the user goes, and otherwise runs phone-number sign-in. onCreate sends a
 * user who has not seen the tutorial to Tutorials and a signed-in one to MainPage; anyone else
 * gets the form, a LoginClickListener on the button, and a request for location, contacts and
 * phone-state permissions. sendOtp starts verification; onCodeSent stores the verification id and
 * reveals the code field, and automatic verification goes straight to signInWithCredential, whose
 * result goes to LoginPageListener. handleDialogConfirm writes this install's id under the user
 * and opens MainPage.
 */
package com.ixvevia.locate.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvevia.locate.R;
import com.ixvevia.locate.utils.App_Permissions;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.DefaultProfileListener;
import unnamed.LoginClickListener;
import unnamed.LoginPageListener;

/**
 * The launcher. First run goes to the tutorial pages, a signed-in user to MainPage; otherwise
 * phone sign-in: the number gets a one-time code, the typed code signs in, and this install's id
 * is recorded under the user (users/<phone>/appId) for MainPage's session check.
 */
public class Login_Page extends AppCompatActivity implements App_Permissions.PermissionResultCallback {
    /**
     * Set by the permission callbacks; false until one of them runs.
     */
    public boolean permissionsGranted;
    public Button actionButton;
    public EditText phoneInput;
    public EditText otpInput;
    public CountryCodePicker countryCodePicker;
    public String phoneNumber;
    public String enteredOtp;
    public String verificationCode;
    public String verificationId;
    public ProgressDialog progressDialog;
    public String buttonText;
    /** Set when SessionCheckListener signed this phone out ("user"="alreadyuser"). */
    public boolean dialogFlag;
    public SharedPreferences prefs;
    public App_Permissions appPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Written by DoneClickListener on the tutorial's last page.
        if (!prefs.getBoolean("tutorial_seen", false) || FirebaseAuth.getInstance().getCurrentUser() != null) {
            // An unseen tutorial wins even for a signed-in user; seen and signed in goes to
            // MainPage. Finishing and returning here keeps the sign-in form from being built.
            startActivity(new Intent(this, prefs.getBoolean("tutorial_seen", false) ? MainPage.class : Tutorials.class));
            finish();
            return;
        }
        setContentView(R.layout.login_page);
        // Any other value, or no extra, leaves the flag false.
        dialogFlag = "alreadyuser".equals(getIntent().getStringExtra("user"));
        actionButton = findViewById(R.id.login_button);
        phoneInput = findViewById(R.id.phone);
        otpInput = findViewById(R.id.otp);
        countryCodePicker = findViewById(R.id.ccp);
        actionButton.setOnClickListener(new LoginClickListener(this));
        appPermissions = new App_Permissions(this);
        // Results for request code 1 come back through onRequestPermissionsResult, which forwards
        // them to appPermissions; the outcome reaches PermissionGranted or NeverAskAgain below.
        appPermissions.check_permission(new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE)), "Locate needs location, contacts and phone access to work.", 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system delivers permission results to the activity, so they must be passed on for
        // appPermissions to see them.
        appPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void PermissionGranted(int request_code) {
        permissionsGranted = true;
    }

    @Override
    public void NeverAskAgain(int request_code) {
        permissionsGranted = false;
    }

    public static boolean isOffline(Login_Page page) {
        NetworkInfo info = ((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no network, so both null and a network that
        // is not connected count as offline.
        return info == null || !info.isConnected();
    }

    /** A number valid for the country chosen in the picker. */
    public static boolean isValidNumber(Login_Page page, String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // The picker's region lets a number typed without a country prefix be parsed as
            // national. A number that parses but has the wrong length for that region is invalid,
            // and any parse failure also returns false.
            return util.isValidNumber(util.parse(number, page.countryCodePicker.getSelectedCountryNameCode()));
        } catch (Exception e) {
            return false;
        }
    }

    /** Sends the code; when it is sent, the button turns to login and the code field shows. */
    public void sendOtp(String number) {
        // The code times out after 60 seconds, and passing this activity ties the callbacks to it.
        // Instant or automatic verification can skip onCodeSent and sign in through
        // onVerificationCompleted.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number, 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        signInWithCredential(Login_Page.this, credential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // A failure only shows the message; the button and fields stay as they
                        // were.
                        Toast.makeText(Login_Page.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        // The id is kept on the page so a code typed into otpInput can be paired
                        // with it.
                        verificationId = id;
                        otpInput.setVisibility(View.VISIBLE);
                        actionButton.setText(R.string.login);
                    }
                });
    }

    public static void signInWithCredential(Login_Page page, PhoneAuthCredential credential) {
        // Passing the page ties the completion listener to the activity's lifecycle.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(page, new LoginPageListener(page));
    }

    /** Records this install as the user's session and opens MainPage. */
    public static void handleDialogConfirm(Login_Page page) {
        // Assumes a signed-in user, since getCurrentUser is dereferenced without a check. The
        // appId written below is the value MainPage's SessionCheckListener watches.
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference().child("users")
                .child(FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        userRef.child("appId").setValue(getInstallId(page));
        // Reads the profile image once; DefaultProfileListener receives the value.
        userRef.child("profile").child("image").addListenerForSingleValueEvent(new DefaultProfileListener());
        page.startActivity(new Intent(page, MainPage.class));
        page.finish();
    }

    public static void setDialogFlag(Login_Page page, boolean flag) {
        page.dialogFlag = flag;
    }

    /** This install's id, made once and kept in the preferences. */
    public static String getInstallId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The id is generated on first use and reused afterwards. apply writes to disk in the
        // background but updates the in-memory preferences at once, so the read that follows sees
        // the new id.
        if (!prefs.contains("appId")) prefs.edit().putString("appId", UUID.randomUUID().toString()).apply();
        return prefs.getString("appId", "");
    }
}
